// Stand-in for the html-textview library (not served): loads the <img> sources of the HTML over
// HTTP, off the main thread, and shows each in the TextView once it has arrived.
package org.sufficientlysecure.htmltextview

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.BitmapFactory
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.text.Html
import android.widget.TextView
import java.net.URL
import kotlin.concurrent.thread

class HtmlHttpImageGetter(private val view: TextView, private val baseUrl: String?, private val matchParentWidth: Boolean) : Html.ImageGetter {
    override fun getDrawable(source: String): Drawable {
        val holder = Holder()
        thread {
            val bitmap = runCatching { URL(URL(baseUrl ?: source), source).openStream().use(BitmapFactory::decodeStream) }.getOrNull() ?: return@thread
            view.post {
                val image = BitmapDrawable(view.resources, bitmap)
                val width = if (matchParentWidth && view.width > 0) view.width else image.intrinsicWidth
                image.setBounds(0, 0, width, image.intrinsicHeight * width / image.intrinsicWidth.coerceAtLeast(1))
                holder.image = image
                holder.bounds = image.bounds
                view.text = view.text
            }
        }
        return holder
    }

    /** What the text draws in the image's place: nothing until the image has loaded. */
    private class Holder : Drawable() {
        var image: Drawable? = null
        override fun draw(canvas: Canvas) { image?.draw(canvas) }
        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
