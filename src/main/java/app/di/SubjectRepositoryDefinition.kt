/*
 * Koin definition that builds a SubjectRepository from the container's SubjectEndPoints and
 * SubjectStorage bindings.
 */
package app.di

import endpoints.SubjectEndPoints
import org.koin.core.definition.Definition
import repository.SubjectRepository
import subject.SubjectStorage

val SubjectRepositoryDefinition: Definition<SubjectRepository> = {
SubjectRepository(get<SubjectEndPoints>(), get<SubjectStorage>())
}
