package app.di

import app.network.NetworkHandler
import app.network.endpoints.SelectSonEndPoints
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Same wiring as the attendance client; the "SERVICE" qualifier must match its registration
 * exactly.
 */
object SignUpServiceDefinition : (Scope, zc.a_2) -> SelectSonEndPoints.Network {
    override fun invoke(p1: Scope, p2: zc.a_2): SelectSonEndPoints.Network {
        val retrofit: vj.b0_2 = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        return SelectSonEndPoints.Network(retrofit, networkHandler)
    }
}
