/*
 * Koin definition that builds a SonEnrollmentRepository from the SelectSonEndPoints interface and
 * a SonStorage resolved by type.
 */
package app.di

import app.network.endpoints.SelectSonEndPoints
import org.koin.core.definition.Definition
import repository.SonEnrollmentRepository
import son.SonStorage

val SonEnrollmentRepositoryDefinition: Definition<SonEnrollmentRepository> = {
SonEnrollmentRepository(get<SelectSonEndPoints>(), get<SonStorage>())
}
