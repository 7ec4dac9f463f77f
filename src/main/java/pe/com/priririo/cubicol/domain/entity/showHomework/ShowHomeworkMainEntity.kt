package pe.com.priririo.cubicol.domain.entity.showHomework

/** A homework publication as the server sends it: datos.publicaciones[0] is the one asked for. */
data class ShowHomeworkMainEntity(val status: String?, val log: String?, val datos: ShowHomeworkDataEntity?)

data class ShowHomeworkDataEntity(val publicaciones: List<ShowHomeworkPublicationEntity>?)

/**
 * A publication, or an answer to one: codigo its id; lisF the user's answers; publicaciones the
 * teacher's review of them; adjuntos its files; rubrica its rubric; in a forum, usuario its
 * author and padre the comment it replies to.
 */
data class ShowHomeworkPublicationEntity(
    val codigo: String?,
    val publicacion: String?,
    val texto: String?,
    val textAppHtml: String?,
    val nombre: String?,
    val fecpub: String?,
    val fecrev: String?,
    val revisado: String?,
    val lisF: List<ShowHomeworkPublicationEntity>?,
    val publicaciones: List<ShowHomeworkPublicationEntity>?,
    val adjuntos: List<HomeworkFileEntity>?,
    val rubrica: List<HomeworkRubricEntity>?,
    val usuario: String? = null,
    val padre: String? = null
)

data class HomeworkFileEntity(val name: String?, val bytes: String?, val preview: Boolean?, val preview_url: String?)

data class HomeworkRubricEntity(val criterio: String?, val nivel: String?, val puntaje: String?)
