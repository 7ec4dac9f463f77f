/*
 * Holds the answer of the exams/select call: its status, its log and the exams listed in datos.
 */
package app.galritia

data class GalriTiaResult(
    val status: String?,
    val log: String?,
    val datos: List<GalriTiaSelectResponse>?
)
