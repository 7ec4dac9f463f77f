/*
 * Declares an empty interface, so implementing it requires no members.
 */
package localdata

interface LocalDataSource
