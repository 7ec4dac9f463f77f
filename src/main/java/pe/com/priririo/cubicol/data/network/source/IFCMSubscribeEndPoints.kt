/*
 * Subscribes or unsubscribes the device from a Firebase Cloud Messaging topic and returns a status
 * string instead of throwing.
 */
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
         * The task is awaited, and the status text tells whether it succeeded.
         */
        override suspend fun getFCMSubscribe(topic: String, subscribe: Boolean): String {
            var msg: String
            // The replacement ignores case, so both "ñ" and "Ñ" become "n"; for example, "AÑO"
            // turns into "AnO".
            val newTopic = topic.replace("ñ", "n", true)
            if (subscribe) {
                msg = try { firebase.subscribeToTopic(newTopic).await(); "Subscribed" } catch (e: Exception) { "Subscribe failed" }
            } else {
                msg = try { firebase.unsubscribeFromTopic(newTopic).await(); "Unsubscribed" } catch (e: Exception) { "Unsubscribe failed" }
            }
            return msg
        }
    }
}
