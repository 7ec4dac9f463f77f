/*
 * Builds the login endpoint client for Koin, combining the Retrofit bound to the "SERVICE"
 * qualifier with the scope's NetworkHandler in LoginEndPointsImpl.
 */
package app.di

import app.network.endpoints.LoginEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object LoginEndPointsDefinition : Function2<Scope, DefinitionParameters, LoginEndPoints> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LoginEndPoints {
        val serviceQualifier = StringQualifier("SERVICE")
        // A Retrofit registered without a qualifier is not used here; only the "SERVICE" binding
        // matches.
        val retrofitInstance = scope.get<Retrofit>(qualifier = serviceQualifier)
        val networkHandler = scope.get<NetworkHandler>()

        return LoginEndPoints.LoginEndPointsImpl(retrofitInstance, networkHandler)
    }
}
