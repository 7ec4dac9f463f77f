package pe.com.priririo.cubicol.data.network.source

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

interface IFCMSubscribeEndPoints {
    suspend fun getFCMSubscribe(
        topic: String,
        subscribe: Boolean,
    ): String

    class IFCMSubscribeEndPointsImpl(
        private val firebase: FirebaseMessaging
    ) : IFCMSubscribeEndPoints {

        /**
         * The status text is set by the completion listener, and the task is awaited before
         * returning.
         */
        override suspend fun getFCMSubscribe(topic: String, subscribe: Boolean): String {
            var msg: String
            msg = ""
            // The replace ignores case, so "ñ" and "Ñ" both become "n", as in "Año" to "Ano". FCM
            // topic names accept only ASCII characters.
            val newTopic = topic.replace("ñ", "n", true)
            if (subscribe) {
                firebase.subscribeToTopic(newTopic).addOnCompleteListener { task ->
                    msg = if (task.isSuccessful) "Subscribed" else "Subscribe failed"
                }.await()
            } else {
                firebase.unsubscribeFromTopic(newTopic).addOnCompleteListener { task ->
                    msg = if (task.isSuccessful) "Unsubscribed" else "Unsubscribe failed"
                }.await()
            }
            return msg
        }
    }
}
