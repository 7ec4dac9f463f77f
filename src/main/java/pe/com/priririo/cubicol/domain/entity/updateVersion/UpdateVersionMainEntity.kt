package pe.com.priririo.cubicol.domain.entity.updateVersion

/** The school's answer to the version this device reports. */
data class UpdateVersionMainEntity(val status: String?, val log: String?)
