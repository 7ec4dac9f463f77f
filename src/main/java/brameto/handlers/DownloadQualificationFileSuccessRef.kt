package brameto.handlers

import okhttp3.ResponseBody

/**
 * Entrega al ViewModel el archivo de libreta descargado.
 */
class DownloadQualificationFileSuccessRef(
    private val viewModel: QualificationViewModel
) : Function1<ResponseBody, Unit> {

    /**
     * The body is passed to the ViewModel without being read here.
     */
    override fun invoke(downloadResponse: ResponseBody) {
        viewModel.handleSuccessDownloadQualificationFile(downloadResponse)
    }
}
