/*
 * Declares an interface with no members, so implementers owe nothing.
 */
package repository

interface ReportRepository
