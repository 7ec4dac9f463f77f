/*
 * Koin definition function that builds a PaymentService from an advertising endpoint source and a
 * JSON serializer, both looked up by type in the given scope.
 */
package app.di

import source.IAdvertisingEndPoints
import app.json.JsonSerializer
import app.service.PaymentService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PaymentServiceFactory : (Scope, DefinitionParameters) -> PaymentService {
    override fun invoke(scope: Scope, params: DefinitionParameters): PaymentService {
        // Either lookup throws if its type has no definition reachable from this scope, and the
        // parameters go unused.
        val http = scope.get<IAdvertisingEndPoints>()
        val json = scope.get<JsonSerializer>()
        return PaymentService(http, json)
    }
}
