/*
 * Declares an interface with no members to implement.
 */
package app.settings

interface ChatSettings
