/*
 * Stand-in for Firebase Cloud Messaging, whose push delivery is Google's service and can't be had
 * here. It keeps this device's token and its topic subscriptions on the device, and completes
 * each call at once with play-services' real Task; a topic name FCM would refuse fails the task.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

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

    companion object {
        private val TOPIC = Regex("[a-zA-Z0-9-_.~%]{1,900}")
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
