/*
 * Declares NotificationLocalSource as an interface with no members.
 */
package app.local

interface NotificationLocalSource
