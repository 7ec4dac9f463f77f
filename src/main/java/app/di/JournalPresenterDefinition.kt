package app.di

import app.network.endpoints.JournalEndPoints
import journal.JournalRepository
import org.koin.core.scope.Scope
import presenter.JournalPresenter

object JournalPresenterDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        val journalEndPoints = scope.get<JournalEndPoints>()
        val journalRepository = scope.get<JournalRepository>()
        // Each scope.get above throws if its type has no Koin definition.
        return JournalPresenter(journalEndPoints, journalRepository)
    }
}
