/*
 * Takes two untyped arguments it never keeps; the class has no members.
 */
package app.repository

class SyncPair(syncs: Any, store: Any)
