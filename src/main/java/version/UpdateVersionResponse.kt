package version

/** The answer to the version a device reports. */
data class UpdateVersionResponse(
    val status: String?,
    val log: String?
)
