/*
 * Koin definition that wraps the IChangeSonEnrollment resolved by type in a ChangeSonRepository.
 */
package app.di

import pe.com.priririo.cubicol.data.network.source.IChangeSonEnrollment
import org.koin.core.definition.Definition
import repository.ChangeSonRepository

val ChangeSonRepositoryDefinition: Definition<ChangeSonRepository> = {
ChangeSonRepository(get<IChangeSonEnrollment>())
}
