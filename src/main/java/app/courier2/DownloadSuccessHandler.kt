package app.courier2

import okhttp3.ResponseBody

class DownloadSuccessHandler(private val viewModel: CourierReadViewModel) {
    operator fun invoke(download: ResponseBody) {
        // Loading is hidden before the body reaches downloadLiveData observers.
        viewModel.showLoading(false)
        println("### EL CONTENT ES: " + download.g())
        viewModel.downloadLiveData.j(download)
    }
}
