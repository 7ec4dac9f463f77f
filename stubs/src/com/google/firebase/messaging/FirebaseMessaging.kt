/*
 * Stand-in for Firebase Cloud Messaging, whose push delivery is Google's service and can't be had
 * here. It keeps this device's token and its topic subscriptions on the device, and completes
 * each call at once with play-services' real Task; a topic name FCM would refuse fails the task.
 * It delivers as Google's service would: send hands a message for a topic this device is
 * subscribed to to the app's messaging service (the FirebaseMessagingService the manifest declares
 * for com.google.firebase.MESSAGING_EVENT), on a worker thread of its own.
 */
package com.google.firebase.messaging

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import kotlin.concurrent.thread

class FirebaseMessaging private constructor() {
    private val deviceToken = UUID.randomUUID().toString()

    /** The topics this device is subscribed to. */
    private val topics: MutableSet<String> = linkedSetOf()

    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    fun subscribeToTopic(topic: String): Task<Void> = change(topic) { topics.add(it) }

    fun unsubscribeFromTopic(topic: String): Task<Void> = change(topic) { topics.remove(it) }

    private fun change(topic: String, apply: (String) -> Unit): Task<Void> {
        if (!topic.matches(TOPIC)) return Tasks.forException(IllegalArgumentException("Invalid topic name: $topic"))
        apply(topic)
        return Tasks.forResult(null)
    }

    /**
     * Google's side: a push with this title and body sent to topic now. It reaches the app of
     * context when this device is subscribed to topic; returns whether it was delivered.
     */
    fun send(context: Context, topic: String, title: String, body: String): Boolean {
        if (topic !in topics) return false
        val service = context.packageManager.queryIntentServices(Intent(MESSAGING_EVENT).setPackage(context.packageName), 0)
            .firstOrNull()?.serviceInfo?.name ?: return false
        val message = RemoteMessage(RemoteMessage.Notification(title, body), System.currentTimeMillis())
        thread(isDaemon = true) {
            (Class.forName(service).getDeclaredConstructor().newInstance() as FirebaseMessagingService).deliver(context, message)
        }
        return true
    }

    companion object {
        private const val MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        private val TOPIC = Regex("[a-zA-Z0-9-_.~%]{1,900}")
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}

/** The service FCM hands each message to; the app's subclass keeps what it needs of it. */
abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(message: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null

    /** As the system starts the service on the app's context, then FCM hands it the message. */
    internal fun deliver(context: Context, message: RemoteMessage) {
        attachBaseContext(context.applicationContext)
        onMessageReceived(message)
    }
}

/** A message FCM delivered: its notification (title and body) and when it was sent. */
class RemoteMessage(val notification: Notification?, val sentTime: Long) {
    class Notification(val title: String?, val body: String?)
}
