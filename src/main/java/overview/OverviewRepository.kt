/*
 * Declares an empty interface, so implementing it requires no members.
 */
package overview

interface OverviewRepository
