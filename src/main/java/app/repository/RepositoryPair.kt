/*
 * Declares a class with no body whose two untyped arguments are never stored.
 */
package app.repository

class RepositoryPair(endPoints: Any, repositoryStore: Any)
