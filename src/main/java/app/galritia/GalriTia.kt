package app.galritia

/** The exams of a period, each as the exam select sends it. */
data class GalriTia(
    val status: String?,
    val log: String?,
    val datos: List<GalriTiaSelectResponse>?
)
