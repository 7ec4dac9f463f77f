package user

import login.LoginResult
import preferences.SecureStorage

/** Keeps on the device who signed in, the session token and the child a family shows. */
class LoginStorage(private val secure: SecureStorage) {
    fun save(login: LoginResult, password: String?) {
        val user = login.datos?.usuario
        secure.setUserLogged(user?.login)
        secure.setCodeUserLogged(user?.codigo)
        secure.userName = user?.nombre
        secure.profileUserLogged = user?.perfil
        secure.setGradoUserLogged(user?.grado)
        secure.setProfileDescription(user?.descripcion)
        secure.teacherSummary = user?.resumen
        secure.pwdEncrypted = password
        login.datos?.secString?.let { secure.saveSecret(it) }
        // A renewal keeps the child picked; a new sign-in (the setting cleared) takes the default.
        val son = login.datos?.sons?.firstOrNull { it.alucod == secure.getLoginSon() }
            ?: login.datos?.sons?.firstOrNull { it.isDefault == true } ?: login.datos?.sons?.firstOrNull()
        secure.setLoginSon(son?.alucod)
        secure.yearUserLogged = son?.matricula
    }
}
