/*
 * Builds the attendance endpoint implementation for Koin from a qualified Retrofit and the shared
 * NetworkHandler, both resolved from the scope; the definition parameters go unused.
 */
package app.di

import app.network.NetworkHandler
import pe.com.priririo.cubicol.data.network.source.IAttendanceEndPoints
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object AttendanceEndPointsFactory : (Scope, DefinitionParameters) -> IAttendanceEndPoints {
    override fun invoke(p1: Scope, p2: DefinitionParameters): IAttendanceEndPoints {
        // Only a Retrofit registered under the SERVICE qualifier satisfies this lookup; an
        // unqualified one does not.
        val retrofit: Retrofit = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        return IAttendanceEndPoints.IAttendanceEndPointsImpl(retrofit, networkHandler)
    }
}
