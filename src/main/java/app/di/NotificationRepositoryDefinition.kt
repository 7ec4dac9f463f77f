package app.di

import app.local.NotificationLocalSource
import app.network.endpoints.NotificationEndPoints
import app.repository.NotificationRepositoryImpl
import org.koin.core.scope.Scope

object NotificationRepositoryDefinition : (Scope , zc.a_2) -> NotificationRepositoryImpl{
    override fun invoke(p1: Scope , p2: zc.a_2): NotificationRepositoryImpl {
        // Both the remote endpoints and the local source must be registered before this resolves.
        return NotificationRepositoryImpl(p1.get() as NotificationEndPoints , p1.get() as NotificationLocalSource)
    }
}
