/*
 * Maps the annual conduct response to one view per entry. A null list gives an empty result, and
 * null notes become an empty string.
 */
package conduct.mapping

import pe.com.priririo.cubicol.domain.entity.conductYear.ConductAnnualPrinEntity
import pe.com.priririo.cubicol.model.ConductAnnualView

interface ConductMapper {
    fun map(entity: ConductAnnualPrinEntity): List<ConductAnnualView>
}

class ConductMapperImpl : ConductMapper {
    override fun map(entity: ConductAnnualPrinEntity): List<ConductAnnualView> =
        entity.datos.orEmpty().map { ConductAnnualView(it.description, it.notes.orEmpty(), it.final) }
}
