/*
 * Builds a two-level comment tree from the first publication of a show-homework answer, and
 * returns an empty list when there is no publication.
 */
package forum.mapping

import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkPublicationEntity
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ForumCommentView

/** A forum publication's comments (its answers), each with the replies made to it. */
class ForumMapper {
    private fun comment(entity: ShowHomeworkPublicationEntity, replies: MutableList<ForumCommentView>?) = ForumCommentView(
        entity.codigo, entity.usuario, entity.nombre, entity.texto, entity.fecpub,
        entity.adjuntos.orEmpty().map { AttachRequestView(name = it.name, preview = it.preview, preview_url = it.preview_url) }, replies
    )

    fun map(entity: ShowHomeworkMainEntity): List<ForumCommentView> {
        val publication = entity.datos?.publicaciones?.firstOrNull() ?: return emptyList()
        val all = publication.lisF.orEmpty()
        // Top comments have an empty or missing padre, or the publication's own codigo; each one
        // gets a mutable list of the comments whose padre is its codigo. Example: publication P
        // with A (padre P) and B (padre A) gives [A with replies [B]].
        return all.filter { it.padre.isNullOrEmpty() || it.padre == publication.codigo }.map { top ->
            comment(top, all.filter { it.padre == top.codigo }.map { comment(it, null) }.toMutableList())
        }
    }
}
