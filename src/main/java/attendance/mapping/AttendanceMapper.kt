/*
 * Turns nullable attendance entity lists into ArrayLists of view models. A null list yields an
 * empty ArrayList; missing text becomes empty, a missing colour becomes the grey "#9E9E9E", and a
 * missing count becomes 0.
 */
package attendance.mapping

import pe.com.priririo.cubicol.domain.entity.attendance.AttendancePrinEntity
import pe.com.priririo.cubicol.model.AttendanceTypeView
import pe.com.priririo.cubicol.model.AttendanceView

/** The daily attendance as the attendance screen shows it. */
class AttendanceMapper {
    fun mapAttendanceStates(list: List<AttendancePrinEntity.AssistanceStateEntity>?): ArrayList<AttendanceTypeView> =
        list.orEmpty().mapTo(ArrayList()) { AttendanceTypeView(it.estado.orEmpty(), it.descripcion.orEmpty(), it.color ?: "#9E9E9E", it.cantidad ?: 0) }

    /**
     * fecha and curso pass through as they are, while estado and periodo default to empty text.
     */
    fun mapAttendance(list: List<AttendancePrinEntity.AttendanceEntity>?): ArrayList<AttendanceView> =
        list.orEmpty().mapTo(ArrayList()) { AttendanceView(it.fecha, it.curso, it.estado.orEmpty(), it.periodo.orEmpty(), it.color ?: "#9E9E9E") }
}
