package app.di

import app.network.endpoints.TokenModule
import qualifier.NamedQualifier
import scope.Scope
import app.network.NetworkHandler
import http.Retrofit
import parameters.DefinitionParameters

internal object TokenQualifiedBinding : Function2<Scope, DefinitionParameters, TokenModule> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): TokenModule {
        // Takes the Retrofit named "TOKEN", not "SERVICE", so token calls use their own client.
        // The name must match its declaration exactly.
        return TokenModule.TokenImpl(
            retrofit = p1.get(klazz = Retrofit::class, qualifier = NamedQualifier("TOKEN")),
            networkHandler = p1.get(klazz = NetworkHandler::class)
        )
    }
}
