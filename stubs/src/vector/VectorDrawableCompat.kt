/*
 * Stand-in for VectorChildFinder (com.github.devsideal:VectorChildFinder, served by JitPack only):
 * its VectorDrawableCompat, of which the app uses a named path (VFullPath) and its fill colour.
 */
package vector

import android.widget.ImageView

object VectorDrawableCompat {
    class VFullPath(private val image: ImageView) {
        var fillColor: Int = 0
            set(value) {
                field = value
                image.setColorFilter(value)
            }
    }
}
