/*
 * Koin definition that builds a CourierReadRepository from the ICourierReadEndPoints and
 * CourierReadLocalSource registered by type.
 */
package app.di

import app.network.endpoints.ICourierReadEndPoints
import local.CourierReadLocalSource
import org.koin.core.definition.Definition
import repository.CourierReadRepository

val CourierReadRepositoryDefinition: Definition<CourierReadRepository> = {
CourierReadRepository(get<ICourierReadEndPoints>(), get<CourierReadLocalSource>())
}
