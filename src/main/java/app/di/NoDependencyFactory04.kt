package app.di

import logging.LogStorage
import org.koin.core.definition.Definition

/**
 * With no dependencies, this resolves regardless of which other definitions exist.
 */
val NoDependencyFactory04: Definition<LogStorage> = {
LogStorage()
}
