package pe.com.priririo.cubicol.features.ui.qualificationV2

import network.DownloadResponse
import okhttp3.ResponseBody
import qualification.QualificationViewModel

// A PDF body is handed on to be saved as the user's report card; any other body is an error.
class DownloadQualificationFileCoroutine(
    private val body: ResponseBody,
    private val viewModel: QualificationViewModel
) {
    suspend operator fun invoke() {
        val type = body.contentType()
        if (type.toString().equals("application/pdf", true)) {
            viewModel.periodsFlow.emit(
                QualificationEvent.OnSuccessDownload(DownloadResponse(body, type), "Libreta_${viewModel.secure.username}.pdf")
            )
        } else {
            viewModel.periodsFlow.emit(QualificationEvent.OnErrorDownloadNotes("La libreta no está disponible"))
        }
    }
}
