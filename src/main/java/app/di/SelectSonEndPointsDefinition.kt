/*
 * Koin factory function that builds SelectSonEndPointsImpl from the Retrofit named "SERVICE" and a
 * NetworkHandler resolved by type.
 */
package app.di

import app.network.NetworkHandler
import app.network.endpoints.SelectSonEndPoints
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object SelectSonEndPointsDefinition : (Scope, DefinitionParameters) -> SelectSonEndPoints {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SelectSonEndPoints {
        // Only this lookup is qualified; an unnamed Retrofit binding does not satisfy it.
        val retrofit: Retrofit = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        return SelectSonEndPoints.SelectSonEndPointsImpl(retrofit, networkHandler)
    }
}
