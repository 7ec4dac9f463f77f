/*
 * Maps each annual attendance row to an AttendanceAnnualView, passing its state, the four partial
 * values and the final value through unchanged. A null datos list gives an empty result.
 */
package attendanceRecord.mapping

import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualPrinEntity
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import preferences.SecureStorage

/** The year's attendance by state; filled tiles take the school's primary colour. */
interface AttendanceMapper {
    fun map(entity: AttendanceAnnualPrinEntity): List<AttendanceAnnualView>
}

class AttendanceMapperImpl(private val secure: SecureStorage) : AttendanceMapper {
    override fun map(entity: AttendanceAnnualPrinEntity): List<AttendanceAnnualView> =
        entity.datos.orEmpty().map {
            // A missing finalHex becomes white "#FFFFFF". getPrimaryColor() is read from
            // SecureStorage once for every row, not once per map call.
            AttendanceAnnualView(it.estDes, it.str, it.n1F, it.n2F, it.n3F, it.n4F, it.final, it.finalHex ?: "#FFFFFF", secure.getPrimaryColor())
        }
}
