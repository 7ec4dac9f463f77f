/*
 * Koin definition that builds a LogStorage, which takes no dependencies.
 */
package app.di

import logging.LogStorage
import org.koin.core.definition.Definition

val LogStorageDefinition: Definition<LogStorage> = {
LogStorage()
}
