/*
 * Koin definition that builds a ProfileRepository from ProfileEndPoints, ProfileLocalSource and
 * SecureStorage, each resolved by type with no qualifier.
 */
package app.di

import app.network.endpoints.ProfileEndPoints
import local.ProfileLocalSource
import org.koin.core.definition.Definition
import repository.ProfileRepository
import preferences.SecureStorage

val ProfileRepositoryFactory: Definition<ProfileRepository> = {
ProfileRepository(get<ProfileEndPoints>(), get<ProfileLocalSource>(), get<SecureStorage>())
}
