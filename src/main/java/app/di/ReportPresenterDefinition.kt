package app.di

import app.network.endpoints.ReportEndPoints
import org.koin.core.scope.Scope
import presenter.ReportPresenter
import repository.ReportRepository

object ReportPresenterDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        val endpointsImpl = scope.get<ReportEndPoints>()
        val reportRepository = scope.get<ReportRepository>()
        // Both dependencies must already be registered in Koin, or scope.get throws.
        return ReportPresenter(endpointsImpl, reportRepository)
    }
}
