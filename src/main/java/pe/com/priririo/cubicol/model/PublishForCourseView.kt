package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A publication as the publication screen shows it: its text, link, files and photos. */
data class PublishForCourseView(
    val id: String?,
    val type: String?,
    val title: String?,
    val text: String?,
    val link: String?,
    val files: List<AttachFilesView>,
    val photos: List<PublishesView>
) : Serializable
