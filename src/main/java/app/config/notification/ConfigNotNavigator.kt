/*
 * A single callback that receives a type and a status as strings.
 */
package app.config.notification

interface ConfigNotNavigator {
    fun onStatusChanged(type: String, status: String)
}
