package app.di

import client.ServiceClient
import app.network.endpoints.AdvertisingEndPoints
import app.network.NetworkHandler
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * An unqualified ServiceClient registration won't satisfy this; "SERVICE" must match exactly.
 */
val TaggedServiceFactory02: Definition<AdvertisingEndPoints.AdvertisingEndPointsImpl> = {
AdvertisingEndPoints.AdvertisingEndPointsImpl(get<ServiceClient>(named("SERVICE")), get<NetworkHandler>())
}
