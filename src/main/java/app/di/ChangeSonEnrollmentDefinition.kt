/*
 * Koin factory function that assembles IChangeSonEnrollmentImpl from three parts: the Retrofit
 * bound under the "SERVICE" qualifier, a NetworkHandler and SecureStorage. The definition
 * parameters are ignored.
 */
package app.di

import app.network.NetworkHandler
import pe.com.priririo.cubicol.data.network.source.IChangeSonEnrollment
import preferences.SecureStorage
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object ChangeSonEnrollmentDefinition : (Scope, DefinitionParameters) -> IChangeSonEnrollment {
    override fun invoke(p1: Scope, p2: DefinitionParameters): IChangeSonEnrollment {
        // This lookup fails unless a Retrofit is registered under "SERVICE"; an unqualified
        // Retrofit does not match.
        val retrofit: Retrofit = p1.get(qualifier = named("SERVICE"))
        val networkHandler: NetworkHandler = p1.get()
        val preferences: SecureStorage = p1.get()
        return IChangeSonEnrollment.IChangeSonEnrollmentImpl(retrofit, networkHandler , preferences)
    }
}
