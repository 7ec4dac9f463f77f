package app.di

import app.network.NetworkHandler
import app.network.endpoints.DorneTecEndPoints
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AuthServiceDefinition : (Scope , zc.a_2) -> DorneTecEndPoints.Network {
    override fun invoke(p1: Scope , p2: zc.a_2): DorneTecEndPoints.Network {
        // The instance must be registered under the qualifier "SERVICE", or resolving this client
        // throws.
        val retrofit: vj.b0_2 = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        return DorneTecEndPoints.Network(retrofit,networkHandler)
    }
}
