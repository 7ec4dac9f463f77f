/*
 * Models the session start answer; status, log, each school field and each of its four color
 * strings may be null.
 */
package init

/** The school a session starts for. */
data class InitSessionResponse(
    val status: String?,
    val log: String?,
    val datos: School?
) {
    data class School(
        val id: String?,
        val nombre: String?,
        val escudo: String?,
        val colores: Colors?
    )

    data class Colors(
        val primario: String?,
        val secundario: String?,
        val ternario: String?,
        val letra: String?
    )
}
