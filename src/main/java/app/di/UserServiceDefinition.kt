package app.di

import app.network.NetworkHandler
import app.network.endpoints.UserEndPoints
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object UserServiceDefinition : (Scope, zc.a_2) -> UserEndPoints.Network{
    override fun invoke(p1: Scope, p2: zc.a_2): UserEndPoints.Network {
        // Like the other network clients, this needs the "SERVICE" instance and a NetworkHandler.
        val retrofit: vj.b0_2 = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        return UserEndPoints.Network(retrofit, networkHandler)
    }

}
