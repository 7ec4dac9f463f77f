/*
 * Creates an OverviewPresenter from the OverviewEndPoints and OverviewRepository resolved in the
 * calling scope; a missing registration for either makes resolution fail before construction.
 */
package app.di

import app.network.endpoints.OverviewEndPoints
import org.koin.core.scope.Scope
import overview.OverviewRepository
import presenter.OverviewPresenter
import org.koin.core.parameter.DefinitionParameters

object OverviewPresenterDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val overviewEndPoints = scope.get<OverviewEndPoints>()
        val overviewRepository = scope.get<OverviewRepository>()
        return OverviewPresenter(overviewEndPoints, overviewRepository)
    }
}
