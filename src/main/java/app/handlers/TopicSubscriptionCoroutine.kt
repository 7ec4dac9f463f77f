package app.handlers

import kotlinx.coroutines.delay

/**
 * Waits briefly, then tells the navigator about the subscribed topic.
 */
class TopicSubscriptionCoroutine {
    val viewModel: MainViewModel
    val topic: String

    constructor(viewModel: MainViewModel, topic: String) {
        this.viewModel = viewModel
        this.topic = topic
    }

    suspend fun execute() {
        // The navigator is read after the 800 ms wait. If it is gone by then, nothing is sent.
        // Cancelling the caller's scope during the wait drops the notice.
        delay(800L)
        val navigator = viewModel.navigator
        if (navigator != null) {
            navigator.onTopicSubscriptionSuccess(topic)
        }
    }
}
