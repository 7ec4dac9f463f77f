/*
 * Shows a remote PDF in a pager. Swiping stays off until pagingEnabled is set to true. When it is
 * false, both touch methods return false without calling the pager's own handling.
 */
package pe.com.priririo.cubicol.features.ui.school_timetable

import android.content.Context
import android.view.MotionEvent
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.remote.DownloadFile

/** A remote PDF's pager whose swiping between pages can be turned off. */
class MyCustomPDFViewPager(context: Context, url: String, listener: DownloadFile.Listener) : RemotePDFViewPager(context, url, listener) {
    /**
     * Starts false, so a new pager ignores swipes.
     */
    var pagingEnabled = false

    override fun onTouchEvent(event: MotionEvent) = pagingEnabled && super.onTouchEvent(event)

    override fun onInterceptTouchEvent(event: MotionEvent) = pagingEnabled && super.onInterceptTouchEvent(event)
}
