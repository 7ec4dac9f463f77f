package app.di

import retrofit2.Retrofit
import app.network.endpoints.ScheduleEndPoints.ScheduleEndPointsImpl
import app.network.NetworkHandler
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Only the Retrofit lookup is qualified; NetworkHandler resolves by type.
 */
val ScheduleEndPointsDefinition: Definition<ScheduleEndPointsImpl> = {
ScheduleEndPointsImpl(get<Retrofit>(named("SERVICE")), get<NetworkHandler>())
}
