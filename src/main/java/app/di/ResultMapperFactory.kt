package app.di

import app.network.endpoints.ResultEndpoints
import reporting.ErrorReporter
import repository.ResultMapper

object ResultMapperFactory : (cd.b_2, zc.a_2) -> ResultMapper {
    /**
     * The params argument is not read; ResultEndpoints and ErrorReporter come from unqualified
     * bindings.
     */
    override fun invoke(scope: cd.b_2, params: zc.a_2): ResultMapper {
        return ResultMapper(
            scope.a(null, ResultEndpoints::class, null),
            scope.a(null, ErrorReporter::class, null)
        )
    }
}
