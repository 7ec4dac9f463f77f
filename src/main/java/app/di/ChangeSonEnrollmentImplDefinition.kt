/*
 * Koin definition that builds the enrollment-change implementation from container-resolved
 * Retrofit, network handler and secure storage.
 */
package app.di

import retrofit2.Retrofit
import pe.com.priririo.cubicol.data.network.source.IChangeSonEnrollment
import app.network.NetworkHandler
import preferences.SecureStorage
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Retrofit must be registered under the "SERVICE" qualifier, or Koin fails to resolve this
 * definition.
 */
val ChangeSonEnrollmentImplDefinition: Definition<IChangeSonEnrollment.IChangeSonEnrollmentImpl> = {
IChangeSonEnrollment.IChangeSonEnrollmentImpl(get<Retrofit>(named("SERVICE")), get<NetworkHandler>(), get<SecureStorage>())
}
