/*
 * Koin definition that builds a CacheStorage, which takes no dependencies.
 */
package app.di

import config.CacheStorage
import org.koin.core.definition.Definition

val CacheStorageDefinition: Definition<CacheStorage> = {
CacheStorage()
}
