package app.di

import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.scope.Scope

object FirebaseMessagingDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        // Returns the shared Firebase instance instead of constructing one, and ignores the
        // parameters.
        return FirebaseMessaging.getInstance()
    }
}
