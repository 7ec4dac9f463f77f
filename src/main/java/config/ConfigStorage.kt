/*
 * Declares ConfigStorage, an interface with no members at all.
 */
package config

interface ConfigStorage
