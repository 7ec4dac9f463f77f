package app.di

import app.network.endpoints.FcmSubscribeEndPoints
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.scope.Scope

object PushMessagingDefinition : (Scope , zc.a_2) -> FcmSubscribeEndPoints.Firebase{
    override fun invoke(p1: Scope , p2: zc.a_2): FcmSubscribeEndPoints.Firebase {
        // Resolution fails if no FirebaseMessaging instance is registered in this scope.
        return FcmSubscribeEndPoints.Firebase(p1.get() as FirebaseMessaging)
    }

}
