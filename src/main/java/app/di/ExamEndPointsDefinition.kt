/*
 * Koin definition that builds ExamEndPointsImpl from the Retrofit bound under "SERVICE" and a
 * NetworkHandler resolved by type.
 */
package app.di

import retrofit2.Retrofit
import endpoints.ExamEndPoints.ExamEndPointsImpl
import app.network.NetworkHandler
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val ExamEndPointsDefinition: Definition<ExamEndPointsImpl> = {
ExamEndPointsImpl(get<Retrofit>(named("SERVICE")), get<NetworkHandler>())
}
