package pe.com.priririo.cubicol.domain.entity.publish

import com.google.gson.annotations.SerializedName

/** The publications of a course's session, as the server sends them. */
data class PublishPrinEntity(
    val status: String?,
    val log: String?,
    @SerializedName("datos") val publishDataEntity: PublishDataEntity?
) {
    data class PublishDataEntity(@SerializedName("publicaciones") val publishEntities: List<PublishEntity>?)

    data class PublishEntity(
        val id: String?,
        val idasigna: String?,
        val periodo: String?,
        val tipo: String?,
        val titulo: String?,
        val texto: String?,
        val enlace: String?,
        val icon: String?,
        val adjuntos: List<FileEntity>?,
        val solicitados: List<FileEntity>?,
        val fotos: List<FileEntity>?
    )

    /** A file: its name and, when there is one, its path and whether it can be previewed. */
    data class FileEntity(val name: String?, val preview: Boolean?, val preview_url: String?)
}
