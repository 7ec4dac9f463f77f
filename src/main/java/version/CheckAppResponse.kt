package version

/** The latest version of the app the school offers. */
data class CheckAppResponse(
    val status: String?,
    val log: String?,
    val datos: Version?
) {
    data class Version(
        val version_code: String?,
        val mensaje: String?,
        val url: String?
    )
}
