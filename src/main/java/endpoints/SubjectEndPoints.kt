/*
 * A subject interface that requires nothing of its implementers.
 */
package endpoints

interface SubjectEndPoints
