package app.di

import client.ServiceClient
import endpoints.ChangeSonEndPoints
import app.network.NetworkHandler
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The client must be registered under the exact qualifier name "SERVICE".
 */
val TaggedServiceFactory01: Definition<ChangeSonEndPoints.EndPointsImpl> = {
ChangeSonEndPoints.EndPointsImpl(get<ServiceClient>(named("SERVICE")), get<NetworkHandler>())
}
