/*
 * Holds a sign-in result: a status and log, then nested data with the children list, the level and
 * the secret, with every field nullable.
 */
package pe.com.priririo.cubicol.domain.entity.login

/** The result of a sign-in: the user's children, level and session secret. */
data class LoginEntity(val status: String?, val log: String?, val datosEntity: LoginDatosEntity?) {
    /**
     * sons may be null, so callers must check it before they read any child.
     */
    data class LoginDatosEntity(val sons: List<SonEntity>?, val levelString: String?, val secString: String?)

    /**
     * SelectSonPrinEntity reuses this type, so a change here changes both answers.
     * ChangeSonRepository.changeSonEnrollment takes a parameter with the same name as matricula.
     */
    data class SonEntity(
        val alucod: String?,
        val nivel: String?,
        val grado: String?,
        val seccion: String?,
        val matricula: String?,
        val nomcomp: String?,
        val sexo: String?,
        val nombres: String?,
        val apepat: String?,
        val apemat: String?,
        val empresa: String?,
        val local: String?,
        val salon: String?,
        val salondes: String?,
        val nivelDes: String?,
        val gradoSec: String?,
        val foto: String?,
        val isDefault: Boolean?
    )
}
