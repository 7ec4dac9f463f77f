/*
 * Declares a class with no body that ignores both of its untyped arguments.
 */
package app.repository

class SettingsPair(endPoints: Any, settingsStore: Any)
