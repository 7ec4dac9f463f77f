package app.di

import retrofit2.Retrofit
import source.IAdvertisingEndPoints
import app.network.NetworkHandler
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * An unqualified Retrofit registration won't satisfy this; "SERVICE" must match exactly.
 */
val AdvertisingEndPointsDefinition: Definition<IAdvertisingEndPoints.IAdvertisingEndPointsImpl> = {
IAdvertisingEndPoints.IAdvertisingEndPointsImpl(get<Retrofit>(named("SERVICE")), get<NetworkHandler>())
}
