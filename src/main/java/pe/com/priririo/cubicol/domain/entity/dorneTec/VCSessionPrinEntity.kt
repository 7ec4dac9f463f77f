package pe.com.priririo.cubicol.domain.entity.dorneTec

/** The sessions of a course in a period. */
data class VCSessionPrinEntity(val status: String?, val log: String?, val datos: VCSessionDataEntity?) {
    data class VCSessionDataEntity(val sesiones: List<VCSessionEntity>?)
    data class VCSessionEntity(val id: String?, val nombre: String?, val resumen: String?)
}
