/*
 * Declares an empty interface, so implementing it requires no members.
 */
package handlers

interface SettingsHandler
