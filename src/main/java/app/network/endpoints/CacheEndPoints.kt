/*
 * Declares CacheEndPoints as an interface with no members.
 */
package app.network.endpoints

interface CacheEndPoints
