package app.di

import org.koin.core.scope.Scope
import overview.OverviewService

object OverviewServiceDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        // The parameters are ignored, and each invocation creates a new OverviewService.
        return OverviewService()
    }
}
