/*
 * Koin definition that builds a ConfigRepository from the ConfigEndPoints and ConfigStorage
 * resolved by type.
 */
package app.di

import config.ConfigStorage
import endpoints.ConfigEndPoints
import org.koin.core.definition.Definition
import repository.ConfigRepository

val ConfigRepositoryDefinition: Definition<ConfigRepository> = {
ConfigRepository(get<ConfigEndPoints>(), get<ConfigStorage>())
}
