/*
 * Declares an empty interface that has no members to implement.
 */
package subject

interface SubjectStorage
