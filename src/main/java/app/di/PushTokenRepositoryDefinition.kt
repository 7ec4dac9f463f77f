package app.di

import app.network.endpoints.FcmSubscribeEndPoints
import app.repository.PushTokenRepositoryImpl
import org.koin.core.scope.Scope

object PushTokenRepositoryDefinition : (Scope, zc.a_2) -> PushTokenRepositoryImpl {
    override fun invoke(p1: Scope, p2: zc.a_2): PushTokenRepositoryImpl {
        // The cast names the type looked up, so the base type must be registered.
        return PushTokenRepositoryImpl(p1.get() as FcmSubscribeEndPoints)
    }
}
