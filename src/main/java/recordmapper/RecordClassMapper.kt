/*
 * Turns a class recording response into one view per recording, with its name, date and url.
 * Missing data or missing recordings give an empty list.
 */
package recordmapper

import pe.com.priririo.cubicol.domain.entity.onlineClassRecord.OnlineClassRecordMainEntity
import pe.com.priririo.cubicol.model.ClassroomRecordView

class RecordClassMapper {
    fun map(entity: OnlineClassRecordMainEntity): List<ClassroomRecordView> =
        entity.datos?.grabaciones.orEmpty().map { ClassroomRecordView(it.nombre, it.fecha, it.url) }
}
