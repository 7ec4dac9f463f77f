/*
 * Declares CacheStorage, a class with no members or state.
 */
package config

class CacheStorage
