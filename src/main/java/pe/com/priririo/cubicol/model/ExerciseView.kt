package pe.com.priririo.cubicol.model

import java.io.Serializable

/**
 * A publication of a course's session: an exercise (type "tarea") with its text, attachments,
 * requested files and photos, a link ("enlace") or an online class ("clase", icon_onlineClass its kind).
 */
data class ExerciseView(
    override val id: String?,
    val idAssign: String?,
    val period: String?,
    val type: String?,
    val title: String?,
    val text: String?,
    val link: String?,
    val icon_onlineClass: String?,
    val attachments: List<AttachFilesView>,
    val requests: List<AttachRequestView>,
    val photos: List<PublishesView>
) : PublishView, Serializable
