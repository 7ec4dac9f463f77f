/*
 * Declares the callbacks a login screen implements: resetting its UI and showing an error message.
 */
package app.login

interface LoginNavigator {
    fun resetUi()
    fun showError(message: String)
}
