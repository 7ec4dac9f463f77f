/*
 * Declares an interface with no members, so implementers owe nothing.
 */
package settings.mapping

interface SettingsMapper
