/*
 * Declares a student interface that has no members at all.
 */
package endpoints

interface StudentEndPoints
