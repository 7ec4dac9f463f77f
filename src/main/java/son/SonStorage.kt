package son

import preferences.SecureStorage

/** Keeps on the device which child of a family the app shows. */
class SonStorage(private val secure: SecureStorage) {
    fun select(son: String?) = secure.setLoginSon(son)
}
