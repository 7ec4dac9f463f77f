/*
 * Assembles a ResultMapper for Koin from the unqualified ResultEndpoints and ErrorReporter
 * bindings in the calling scope.
 */
package app.di

import app.network.endpoints.ResultEndpoints
import reporting.ErrorReporter
import repository.ResultMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ResultMapperFactory : (Scope, DefinitionParameters) -> ResultMapper {
    override fun invoke(scope: Scope, params: DefinitionParameters): ResultMapper {
        // Each lookup fails if its type has no unnamed binding.
        return ResultMapper(
            scope.get(ResultEndpoints::class, null),
            scope.get(ErrorReporter::class, null)
        )
    }
}
