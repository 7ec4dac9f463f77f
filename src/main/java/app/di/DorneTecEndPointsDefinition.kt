/*
 * Koin factory function that builds DorneTecEndPointsImpl from the Retrofit named "SERVICE" and a
 * NetworkHandler resolved by type.
 */
package app.di

import app.network.NetworkHandler
import app.network.endpoints.DorneTecEndPoints
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object DorneTecEndPointsDefinition : (Scope , DefinitionParameters) -> DorneTecEndPoints {
    override fun invoke(p1: Scope , p2: DefinitionParameters): DorneTecEndPoints {
        // The qualifier is required here, so a Retrofit registered without the "SERVICE" name is
        // not found.
        val retrofit: Retrofit = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        return DorneTecEndPoints.DorneTecEndPointsImpl(retrofit,networkHandler)
    }
}
