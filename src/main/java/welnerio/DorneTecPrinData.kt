package welnerio

/** The sessions of a course; each keeps the JSON as sent. */
data class DorneTecPrinData(
    val sesiones: List<Any>?
)
