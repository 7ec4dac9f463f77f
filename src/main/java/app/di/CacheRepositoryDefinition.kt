package app.di

import app.common.CacheDao
import app.network.endpoints.CacheEndPoints
import app.repository.CacheRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object CacheRepositoryDefinition : (Scope, DefinitionParameters) -> CacheRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CacheRepositoryImpl {
        // The type arguments name the types looked up; both must be registered under exactly these types.
        return CacheRepositoryImpl(p1.get<CacheEndPoints>(), p1.get<CacheDao>() )
    }
}
