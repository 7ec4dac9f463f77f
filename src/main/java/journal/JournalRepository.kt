/*
 * Declares an empty interface, so implementing it requires no members.
 */
package journal

interface JournalRepository
