/*
 * Stand-in for VectorChildFinder (com.github.devsideal:VectorChildFinder, served by JitPack only):
 * a named path of a vector drawable.
 */
package vector

import android.widget.ImageView

object VectorPathDrawable {
    class FullPath(private val image: ImageView) {
        var fillColor: Int = 0
            set(value) {
                field = value
                image.setColorFilter(value)
            }
    }
}
