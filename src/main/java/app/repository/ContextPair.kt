/*
 * Declares a class with no body that ignores both of its untyped arguments.
 */
package app.repository

class ContextPair(endPoints: Any, contextStore: Any)
