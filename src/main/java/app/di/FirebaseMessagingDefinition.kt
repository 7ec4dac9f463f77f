/*
 * Hands the container the default FirebaseMessaging instance, which depends on the default
 * FirebaseApp having been initialized first.
 */
package app.di

import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object FirebaseMessagingDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        return FirebaseMessaging.getInstance()
    }
}
