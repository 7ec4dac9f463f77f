package pe.com.priririo.cubicol.domain.entity.incidents

/** A student's incidents, each reported by a staff member. */
data class IncidentPrinEntity(val status: String?, val datos: List<IncidentEntity>?) {
    data class IncidentEntity(
        val titulo: String?, val descripcion: String?, val fecha: String?,
        val usuario: String?, val urlPhoto: String?, val color: String?
    )
}
