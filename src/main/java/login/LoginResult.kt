package login

import com.google.gson.annotations.SerializedName

/**
 * The sign-in answer: the user, the children, level and session secret.
 */
data class LoginResult(
    val status: String?,
    val log: String?,
    val datos: LoginData?
)

data class LoginData(
    val levelString: String?,
    val secString: String?,
    val sons: List<LoginSon>?,
    val usuario: LoginUser?
)

/**
 * Who signed in: login, code, name and profile (ALU, FAM or DOC); a student's grade, the profile's
 * description and a teacher's summary.
 */
data class LoginUser(
    val login: String?,
    val codigo: String?,
    val nombre: String?,
    val perfil: String?,
    val grado: String?,
    val descripcion: String?,
    val resumen: String?
)

data class LoginSon(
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
    @SerializedName("nivel_des") val nivelDes: String?,
    @SerializedName("grado_sec") val gradoSec: String?,
    val foto: String?,
    @SerializedName("is_default") val isDefault: Boolean?
)
