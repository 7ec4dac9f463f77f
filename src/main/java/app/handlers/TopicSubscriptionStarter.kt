/*
 * Ignores its own argument and uses the topic given at construction: it hides loading at once,
 * then launches the delayed navigator notice in the view model scope.
 */
package app.handlers

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Stops the loading indicator and starts the delayed topic subscription notice.
 */
class TopicSubscriptionStarter : Function1<String, Unit> {
    val viewModel: MainViewModel
    val topic: String

    constructor(viewModel: MainViewModel, topic: String) {
        this.viewModel = viewModel
        this.topic = topic
    }

    override fun invoke(p1: String) {
        viewModel.showLoading(false)
        // Cancelled together with the view model.
        viewModel.viewModelScope.launch {
            TopicSubscriptionCoroutine(viewModel, topic).execute()
        }
    }
}
