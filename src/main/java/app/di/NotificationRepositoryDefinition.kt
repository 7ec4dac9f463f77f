/*
 * Wires NotificationRepositoryImpl for Koin from the notification endpoints and the local
 * notification source; the explicit type arguments mean both must be registered under exactly
 * those types.
 */
package app.di

import app.local.NotificationLocalSource
import app.network.endpoints.NotificationEndPoints
import app.repository.NotificationRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object NotificationRepositoryDefinition : (Scope , DefinitionParameters) -> NotificationRepositoryImpl{
    override fun invoke(p1: Scope , p2: DefinitionParameters): NotificationRepositoryImpl {
        return NotificationRepositoryImpl(p1.get<NotificationEndPoints>() , p1.get<NotificationLocalSource>())
    }
}
