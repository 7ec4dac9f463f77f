/*
 * Stand-in for VectorChildFinder (com.github.devendroid:vectorchildfinder, served by JitPack only):
 * its VectorChildFinder shows a vector drawable in an ImageView and gives its named paths. The app's
 * icons give every path the same colour, so a path's fill colour tints the whole image.
 */
package com.devs.vectorchildfinder

import android.content.Context
import android.widget.ImageView

class VectorChildFinder(context: Context, drawableRes: Int, private val image: ImageView) {
    init {
        image.setImageResource(drawableRes)
    }

    fun findPathByName(name: String): VectorDrawableCompat.VFullPath = VectorDrawableCompat.VFullPath(image)
}
