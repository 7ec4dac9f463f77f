/*
 * Koin definition that wraps the IShowAnswerExamEndPoints resolved by type in a
 * ShowAnswerRepository.
 */
package app.di

import source.IShowAnswerExamEndPoints
import org.koin.core.definition.Definition
import repository.ShowAnswerRepository

val ShowAnswerRepositoryDefinition: Definition<ShowAnswerRepository> = {
ShowAnswerRepository(get<IShowAnswerExamEndPoints>())
}
