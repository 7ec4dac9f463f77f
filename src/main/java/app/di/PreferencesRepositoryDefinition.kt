package app.di

import app.network.endpoints.UserCacheEndPoints
import app.repository.PreferencesRepositoryImpl
import org.koin.core.scope.Scope

object PreferencesRepositoryDefinition : (Scope, zc.a_2) -> PreferencesRepositoryImpl {
    override fun invoke(p1: Scope, p2: zc.a_2): PreferencesRepositoryImpl {
        // The cast names the type looked up, so UserCacheEndPoints itself must be registered.
        return PreferencesRepositoryImpl(p1.get() as UserCacheEndPoints)
    }
}
