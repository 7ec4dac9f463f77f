package app.di

import app.common.CacheDao
import app.network.endpoints.CacheEndPoints
import app.repository.CacheRepositoryImpl
import org.koin.core.scope.Scope

object CacheRepositoryDefinition : (Scope, zc.a_2) -> CacheRepositoryImpl {
    override fun invoke(p1: Scope, p2: zc.a_2): CacheRepositoryImpl {
        // The casts name the types looked up; both must be registered under exactly these types.
        return CacheRepositoryImpl(p1.get() as CacheEndPoints, p1.get() as CacheDao )
    }
}
