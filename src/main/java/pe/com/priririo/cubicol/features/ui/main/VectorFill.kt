package pe.com.priririo.cubicol.features.ui.main

import android.widget.ImageView

/** A decorative shape of the main screen; f is its fill colour. */
class VectorFill(private val image: ImageView) {
    var f: Int = 0
        set(value) {
            field = value
            image.setColorFilter(value)
        }
}
