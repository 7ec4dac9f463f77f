/*
 * Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library), which no repository serves: a pager
 * that downloads a PDF into the app's cache and tells its listener where it is.
 */
package es.voghdev.pdfviewpager.library

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import java.io.File
import java.net.URL

open class RemotePDFViewPager(context: Context, url: String, listener: DownloadFile.Listener) : ViewPager(context) {
    init {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val file = File(context.cacheDir, FileUtil.extractFileNameFromURL(url))
                val bytes = URL(url).openStream().use { it.readBytes() }
                file.writeBytes(bytes)
                main.post {
                    listener.onProgressUpdate(bytes.size, bytes.size)
                    listener.onSuccess(url, file.path)
                }
            } catch (e: Exception) {
                main.post { listener.onFailure(e) }
            }
        }.start()
    }
}
