package app.di

import app.network.endpoints.UserCacheEndPoints
import app.repository.PreferencesRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object PreferencesRepositoryDefinition : (Scope, DefinitionParameters) -> PreferencesRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PreferencesRepositoryImpl {
        // The type argument names the type looked up, so UserCacheEndPoints itself must be registered.
        return PreferencesRepositoryImpl(p1.get<UserCacheEndPoints>())
    }
}
