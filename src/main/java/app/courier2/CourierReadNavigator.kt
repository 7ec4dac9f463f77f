/*
 * Two callbacks for showing an error or an informational message string.
 */
package app.courier2

interface CourierReadNavigator {
    fun showError(message: String)
    fun showMessage(message: String)
}
