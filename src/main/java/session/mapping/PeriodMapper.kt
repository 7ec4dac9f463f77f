/*
 * Declares, and implements in PeriodMapperImpl, the mapping of classroom periods and their units
 * to view models.
 */
package session.mapping

import pe.com.priririo.cubicol.domain.entity.dorneTec.VCPeriodPrinEntity
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.UnitView

interface PeriodMapper {
    fun mapPeriods(list: List<VCPeriodPrinEntity.Period>?): List<PeriodView>?
}

class PeriodMapperImpl : PeriodMapper {
    /**
     * A null list gives null. A null id becomes "", and a period or unit is current only when
     * actual is exactly true, so a null actual counts as false.
     */
    override fun mapPeriods(list: List<VCPeriodPrinEntity.Period>?): List<PeriodView>? =
        list?.map { period ->
            PeriodView(period.id ?: "", period.nombre, period.actual == true, period.units.orEmpty().map {
                UnitView(it.id ?: "", it.nombre, it.actual == true)
            })
        }
}
