package app.di

import app.network.endpoints.AttendanceEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler

object AttendanceEndPointsDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        val serviceQualifier = StringQualifier("SERVICE")
        // This uses the same "SERVICE"-qualified client as the other endpoint definitions, so all
        // of them share one registration.
        val retrofitInstance = scope.get<vj.b0_2>(qualifier = serviceQualifier)
        val networkHandler = scope.get<NetworkHandler>()

        return AttendanceEndPoints.AttendanceEndPointsImpl(retrofitInstance, networkHandler)
    }
}
