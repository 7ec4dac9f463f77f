package app.di

import app.network.NetworkHandler
import app.network.endpoints.AttendanceEndPoints
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Builds the attendance client from the shared instance qualified "SERVICE"; the second argument
 * is ignored.
 */
object SignInServiceDefinition : (Scope, zc.a_2) -> AttendanceEndPoints.Network {
    override fun invoke(p1: Scope, p2: zc.a_2): AttendanceEndPoints.Network {
        val retrofit: vj.b0_2 = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        return AttendanceEndPoints.Network(retrofit, networkHandler)
    }
}
