/*
 * Koin definition function for TokenModule that builds a TokenImpl from the Retrofit bound under
 * the "TOKEN" qualifier and the shared NetworkHandler.
 */
package app.di

import app.network.endpoints.TokenModule
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import retrofit2.Retrofit
import org.koin.core.parameter.DefinitionParameters

internal object TokenModuleDefinition : Function2<Scope, DefinitionParameters, TokenModule> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): TokenModule {
        // The definition parameters (p2) are unused, so only container lookups feed this instance.
        return TokenModule.TokenImpl(
            retrofit = p1.get(clazz = Retrofit::class, qualifier = StringQualifier("TOKEN")),
            networkHandler = p1.get(clazz = NetworkHandler::class)
        )
    }
}
