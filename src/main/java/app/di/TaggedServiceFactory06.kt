package app.di

import client.ServiceClient
import app.network.endpoints.GalriTiaEndpoints.GalriTiaEndpointsImpl
import app.network.NetworkHandler
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Not GalriTiaEndPointsImpl from TaggedServiceFactory04; only letter case distinguishes them.
 */
val TaggedServiceFactory06: Definition<GalriTiaEndpointsImpl> = {
GalriTiaEndpointsImpl(get<ServiceClient>(named("SERVICE")), get<NetworkHandler>())
}
