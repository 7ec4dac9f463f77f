/*
 * Takes two untyped arguments it neither keeps nor uses; the class has no body.
 */
package app.repository

class CachedClient(attendances: Any, cache: Any)
