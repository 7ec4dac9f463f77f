package app.di

import endpoints.TimetableEndPoints
import local.TimetableLocalSource
import org.koin.core.definition.Definition
import repository.TimetableRepository

/**
 * TimetableLocalSource is resolved from the same scope as the endpoints.
 */
val TwoDependencyFactory08: Definition<TimetableRepository> = {
TimetableRepository(get<TimetableEndPoints>(), get<TimetableLocalSource>())
}
