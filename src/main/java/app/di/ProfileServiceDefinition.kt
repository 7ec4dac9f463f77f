package app.di

import app.network.NetworkHandler
import app.network.endpoints.ChangeSonEnrollment
import preferences.SecureStorage
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ProfileServiceDefinition : (Scope, zc.a_2) -> ChangeSonEnrollment.Network {
    override fun invoke(p1: Scope, p2: zc.a_2): ChangeSonEnrollment.Network {
        // Resolution fails at injection time unless something is registered under the qualifier
        // "SERVICE".
        val retrofit: vj.b0_2 = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        // The profile client takes storage as well, so SecureStorage must be registered too.
        val preferences: SecureStorage = p1.get()
        return ChangeSonEnrollment.Network(retrofit, networkHandler , preferences)
    }
}
