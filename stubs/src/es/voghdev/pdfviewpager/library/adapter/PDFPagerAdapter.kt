/*
 * Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library), which no repository serves: each
 * page of a PDF kept in the app's cache, rendered by the platform's PdfRenderer.
 */
package es.voghdev.pdfviewpager.library.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import java.io.File

/**
 * Renders each cached PDF page into a full-size bitmap shown in a plain ImageView as the pager
 * asks; close releases the renderer.
 */
class PDFPagerAdapter(private val context: Context, fileName: String) : PagerAdapter() {
    private val renderer = PdfRenderer(ParcelFileDescriptor.open(File(context.cacheDir, fileName), ParcelFileDescriptor.MODE_READ_ONLY))

    override fun getCount() = renderer.pageCount

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bitmap = renderer.openPage(position).use { page ->
            Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also {
                page.render(it, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }
        return ImageView(context).apply { setImageBitmap(bitmap) }.also { container.addView(it) }
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)

    fun close() = renderer.close()
}
