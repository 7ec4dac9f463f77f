package app.di

import app.database.UserDao
import app.network.endpoints.UserCacheEndPoints
import org.koin.core.scope.Scope

object PreferencesDefinition: (Scope , zc.a_2) -> UserCacheEndPoints.Local {
    /**
     * The cast names the type looked up; UserDao must be registered.
     */
    override fun invoke(p1: Scope , p2: zc.a_2) = UserCacheEndPoints.Local(p1.get() as UserDao)
}
