package app.di

import retrofit2.Retrofit
import app.network.endpoints.GalriTiaEndPoints.GalriTiaEndPointsImpl
import app.network.NetworkHandler
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Not GalriTiaEndpointsImpl: the two class names differ only in case.
 */
val TaggedServiceFactory04: Definition<GalriTiaEndPointsImpl> = {
GalriTiaEndPointsImpl(get<Retrofit>(named("SERVICE")), get<NetworkHandler>())
}
