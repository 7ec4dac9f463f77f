package app.di

import app.database.UserDao
import app.network.endpoints.UserCacheEndPoints
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object UserCacheLocalDefinition: (Scope , DefinitionParameters) -> UserCacheEndPoints.Local {
    /**
     * The type argument names the type looked up; UserDao must be registered.
     */
    override fun invoke(p1: Scope , p2: DefinitionParameters) = UserCacheEndPoints.Local(p1.get<UserDao>())
}
