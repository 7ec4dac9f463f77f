/*
 * Turns homework answer entities into AnswerTeacherView rows, replacing null text fields with
 * empty strings and copying each attachment into an AttachRequestView.
 */
package answer.mapping

import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkPublicationEntity
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.com.priririo.cubicol.model.AttachRequestView

/** The user's answers to a homework, each with its files. */
class AnswerMapper {
    /**
     * A null list gives an empty list; codigo and textAppHtml pass through unchanged, and the
     * attachments become a new ArrayList.
     */
    fun mapAnswers(answers: List<ShowHomeworkPublicationEntity>?): List<AnswerTeacherView> =
        answers.orEmpty().map { answer ->
            AnswerTeacherView(
                answer.fecpub.orEmpty(), answer.texto.orEmpty(), answer.codigo, answer.nombre.orEmpty(), answer.textAppHtml,
                answer.revisado.orEmpty(),
                ArrayList(answer.adjuntos.orEmpty().map { AttachRequestView(name = it.name, bytes = it.bytes, preview = it.preview, preview_url = it.preview_url) })
            )
        }
}
