/*
 * Creates a JournalPresenter from the JournalEndPoints and JournalRepository found in the calling
 * scope; if either is not registered, resolution fails before the presenter is built.
 */
package app.di

import app.network.endpoints.JournalEndPoints
import journal.JournalRepository
import org.koin.core.scope.Scope
import presenter.JournalPresenter
import org.koin.core.parameter.DefinitionParameters

object JournalPresenterDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val journalEndPoints = scope.get<JournalEndPoints>()
        val journalRepository = scope.get<JournalRepository>()
        return JournalPresenter(journalEndPoints, journalRepository)
    }
}
