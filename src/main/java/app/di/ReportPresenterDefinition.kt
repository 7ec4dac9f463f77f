/*
 * Creates a ReportPresenter from the ReportEndPoints and ReportRepository resolved in the calling
 * scope; resolution fails if either is unregistered.
 */
package app.di

import app.network.endpoints.ReportEndPoints
import org.koin.core.scope.Scope
import presenter.ReportPresenter
import repository.ReportRepository
import org.koin.core.parameter.DefinitionParameters

object ReportPresenterDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val endpointsImpl = scope.get<ReportEndPoints>()
        val reportRepository = scope.get<ReportRepository>()
        return ReportPresenter(endpointsImpl, reportRepository)
    }
}
