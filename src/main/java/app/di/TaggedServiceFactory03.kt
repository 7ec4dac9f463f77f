package app.di

import client.ServiceClient
import app.network.endpoints.ScheduleEndPoints.ScheduleEndPointsImpl
import app.network.NetworkHandler
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Only the ServiceClient lookup is qualified; NetworkHandler resolves by type.
 */
val TaggedServiceFactory03: Definition<ScheduleEndPointsImpl> = {
ScheduleEndPointsImpl(get<ServiceClient>(named("SERVICE")), get<NetworkHandler>())
}
