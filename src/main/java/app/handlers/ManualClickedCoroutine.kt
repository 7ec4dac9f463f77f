package app.handlers

import kotlinx.coroutines.delay

/**
 * Waits briefly, then tells the navigator which manual entry was clicked.
 */
class ManualClickedCoroutine {
    val viewModel: MainViewModel
    val position: Int

    constructor(viewModel: MainViewModel, position: Int) {
        this.viewModel = viewModel
        this.position = position
    }

    suspend fun execute() {
        // The navigator is read after the 1000 ms wait. If it is gone by then, nothing is sent.
        // Cancelling during the wait drops the click.
        delay(1000L)
        val navigator = viewModel.navigator
        if (navigator != null) {
            navigator.onManualClicked(position)
        }
    }
}
