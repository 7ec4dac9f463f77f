package pe.com.priririo.cubicol.model

/** A sign-in as the screens show it: its status and the children of the user. */
data class LoginModel(val status: String?, val datos: LoginDataView?)

data class LoginDataView(val sons: List<LoginSonView>?)

data class LoginSonView(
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
    val typeAccess: String?,
    val isDefault: Boolean?
)
