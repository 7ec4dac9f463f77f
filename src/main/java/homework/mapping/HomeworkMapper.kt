/*
 * Reads only the first publication of a show-homework answer and turns its attachments and rubric
 * into view models. A missing data object, publication list or field yields an empty list. The
 * exception is map, which returns null when there is no publication and the rubric list otherwise.
 */
package homework.mapping

import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.RubricView

/** The files and rubric of the publication a show-homework answer carries. */
class HomeworkMapper {
    private fun publication(entity: ShowHomeworkMainEntity) = entity.datos?.publicaciones?.firstOrNull()

    fun mapAttachFiles(entity: ShowHomeworkMainEntity): List<AttachFilesView> =
        publication(entity)?.adjuntos.orEmpty().map { AttachFilesView(it.name, it.preview, it.preview_url, it.bytes) }

    fun mapRubric(entity: ShowHomeworkMainEntity): ArrayList<RubricView> =
        ArrayList(publication(entity)?.rubrica.orEmpty().map { RubricView(it.criterio, it.nivel, it.puntaje) })

    fun map(entity: ShowHomeworkMainEntity): List<RubricView>? = publication(entity)?.let { mapRubric(entity) }
}
