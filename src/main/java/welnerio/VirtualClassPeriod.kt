package welnerio

import pe.com.priririo.cubicol.domain.entity.dorneTec.VCPeriodPrinEntity

/** The periods of the virtual classroom, each with its units. */
data class VirtualClassPeriod(
    val status: String?,
    val log: String?,
    val datos: VCPeriodPrinEntity.Datos?
)
