/*
 * Events of the qualification screen: loaded periods (possibly null), a URL to open on the web, a
 * finished download with its file name, and a download error text.
 */
package pe.com.priririo.cubicol.features.ui.qualificationV2

import network.DownloadResponse
import pe.com.priririo.cubicol.model.PeriodView

sealed class QualificationEvent {
    data class OnPeriodIsLoad(val list: List<PeriodView>?): QualificationEvent()
    data class OnUrlToWebIsLoad(val url: String): QualificationEvent()
    data class OnSuccessDownload(val response: DownloadResponse, val fileName: String): QualificationEvent()
    data class OnErrorDownloadNotes(val str: String): QualificationEvent()

}
