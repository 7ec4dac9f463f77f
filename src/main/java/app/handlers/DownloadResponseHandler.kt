package app.handlers

import network.DownloadResponse

/**
 * Stops the loading indicator and passes the response with its tag to the navigator.
 */
class DownloadResponseHandler : Function1<DownloadResponse, Unit> {
    val viewModel: MainViewModel
    val tag: String

    constructor(viewModel: MainViewModel, tag: String) {
        this.viewModel = viewModel
        this.tag = tag
    }

    override fun invoke(p1: DownloadResponse) {
        // Loading is hidden before the navigator check, so it stops even when there is no
        // navigator. In that case the response is dropped.
        viewModel.showLoading(false)
        val navigator = viewModel.navigator
        if (navigator != null) {
            navigator.onDownloadResponse(p1, tag)
        }
    }
}
