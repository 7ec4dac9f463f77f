/*
 * When a download finishes, hides loading, prints the content type to stdout and publishes the
 * body to downloadLiveData.
 */
package app.courier2

import network.DownloadResponse

class DownloadSuccessHandler(private val viewModel: CourierReadViewModel) : (DownloadResponse) -> Unit {
    override operator fun invoke(download: DownloadResponse) {
        viewModel.showLoading(false)
        println("### EL CONTENT ES: " + download.contentType)
        viewModel.downloadLiveData.value = download.body
    }
}
