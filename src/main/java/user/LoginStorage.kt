package user

import login.LoginResult
import preferences.SecureStorage

/** Keeps on the device who signed in, the session token and the default child of a family. */
class LoginStorage(private val secure: SecureStorage) {
    fun save(login: LoginResult, password: String?) {
        val user = login.datos?.usuario
        secure.setUserLogged(user?.login)
        secure.setCodeUserLogged(user?.codigo)
        secure.userName = user?.nombre
        secure.profileUserLogged = user?.perfil
        secure.pwdEncrypted = password
        login.datos?.secString?.let { secure.saveSecret(it) }
        val son = login.datos?.sons?.firstOrNull { it.isDefault == true } ?: login.datos?.sons?.firstOrNull()
        secure.setLoginSon(son?.alucod)
        secure.yearUserLogged = son?.matricula
    }
}
