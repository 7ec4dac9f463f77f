/*
 * Koin definition building the endpoints client from the Retrofit registered as "SERVICE" and the
 * unqualified NetworkHandler; either missing fails resolution.
 */
package app.di

import retrofit2.Retrofit
import app.network.endpoints.GalriTiaEndPoints.GalriTiaEndPointsImpl
import app.network.NetworkHandler
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val GalriTiaEndPointsDefinition: Definition<GalriTiaEndPointsImpl> = {
GalriTiaEndPointsImpl(get<Retrofit>(named("SERVICE")), get<NetworkHandler>())
}
