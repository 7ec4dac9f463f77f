/*
 * An empty interface: the shown code declares no members for it.
 */
package account

interface AccountStorage
