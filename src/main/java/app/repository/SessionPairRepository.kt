/*
 * Takes two untyped arguments and stores neither; the class has no members.
 */
package app.repository

class SessionPairRepository(sessions: Any, cache: Any)
