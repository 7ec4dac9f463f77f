/*
 * Declares an interface with no members to implement.
 */
package app.network.endpoints

interface NotificationEndPoints
