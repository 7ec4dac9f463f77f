/*
 * Koin definition building a TimetableRepository from the registered TimetableEndPoints and
 * TimetableLocalSource; both types must be bound in the container.
 */
package app.di

import endpoints.TimetableEndPoints
import local.TimetableLocalSource
import org.koin.core.definition.Definition
import repository.TimetableRepository

val TimetableRepositoryDefinition: Definition<TimetableRepository> = {
TimetableRepository(get<TimetableEndPoints>(), get<TimetableLocalSource>())
}
