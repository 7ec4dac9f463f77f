/*
 * Stand-in for VectorChildFinder (com.github.devendroid:vectorchildfinder, served by JitPack only):
 * its VectorDrawableCompat, of which the app uses a named path (VFullPath) and its fill colour.
 */
package com.devs.vectorchildfinder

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
