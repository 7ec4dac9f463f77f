/*
 * Resolves the attendance endpoint client for Koin. It pulls the Retrofit bound to the "SERVICE"
 * qualifier and the NetworkHandler from the calling scope, then hands both to
 * IAttendanceEndPointsImpl.
 */
package app.di

import pe.com.priririo.cubicol.data.network.source.IAttendanceEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object AttendanceEndPointsDefinition : Function2<Scope, DefinitionParameters, IAttendanceEndPoints> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IAttendanceEndPoints {
        val serviceQualifier = StringQualifier("SERVICE")
        // Koin throws at resolution if no Retrofit is bound under this qualifier.
        val retrofitInstance = scope.get<Retrofit>(qualifier = serviceQualifier)
        val networkHandler = scope.get<NetworkHandler>()

        return IAttendanceEndPoints.IAttendanceEndPointsImpl(retrofitInstance, networkHandler)
    }
}
