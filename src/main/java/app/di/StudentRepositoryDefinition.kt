/*
 * Koin definition that builds a StudentRepository from the StudentEndPoints and StudentLocalSource
 * resolved by type.
 */
package app.di

import endpoints.StudentEndPoints
import local.StudentLocalSource
import org.koin.core.definition.Definition
import repository.StudentRepository

val StudentRepositoryDefinition: Definition<StudentRepository> = {
StudentRepository(get<StudentEndPoints>(), get<StudentLocalSource>())
}
