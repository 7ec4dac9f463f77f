/*
 * Declares the two outcomes a splash flow reports: home or an error message.
 */
package splash

interface SplashNavigator {
    fun navigateToHome()
    fun showError(message: String)
}
