/*
 * Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library), which no repository serves: the
 * download listener of a remote PDF.
 */
package es.voghdev.pdfviewpager.library.remote

interface DownloadFile {
    interface Listener {
        fun onSuccess(url: String?, destinationPath: String?)
        fun onFailure(e: Exception?)
        fun onProgressUpdate(progress: Int, total: Int)
    }
}
