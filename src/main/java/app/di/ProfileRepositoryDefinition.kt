package app.di

import app.network.NetworkHandler
import app.network.endpoints.ProfileEndPoints
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ProfileRepositoryDefinition : (Scope, zc.a_2) -> ProfileEndPoints.Network {
    override fun invoke(p1: Scope, p2: zc.a_2): ProfileEndPoints.Network {
        // Needs the "SERVICE" instance; the second argument is ignored, as in the other
        // definitions.
        val retrofit: vj.b0_2 = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        return ProfileEndPoints.Network(retrofit, networkHandler)
    }
}
