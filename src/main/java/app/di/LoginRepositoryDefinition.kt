/*
 * Koin definition that builds a LoginRepository from the LoginEndPoints and LoginStorage resolved
 * by type.
 */
package app.di

import app.network.endpoints.LoginEndPoints
import org.koin.core.definition.Definition
import repository.LoginRepository
import user.LoginStorage

val LoginRepositoryDefinition: Definition<LoginRepository> = {
LoginRepository(get<LoginEndPoints>(), get<LoginStorage>())
}
