/*
 * Creates an OverviewService with no dependencies; the scope and parameters play no part in the
 * result.
 */
package app.di

import org.koin.core.scope.Scope
import overview.OverviewService
import org.koin.core.parameter.DefinitionParameters

object OverviewServiceDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return OverviewService()
    }
}
