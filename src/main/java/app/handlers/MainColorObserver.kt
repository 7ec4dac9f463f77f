/*
 * Tints the main screen's toolbar backgrounds, bottom panel, header and four activity vectors with
 * one received colour string; null input changes nothing.
 */
package app.handlers

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.main.MainActivity

internal class MainColorObserver(private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(p1: String?) = p1?.let {
        // An invalid string throws on this first parse, so a bad value never leaves the screen
        // half tinted.
        activity.viewDataBinding.toolbarLayout.primaryBackground.background.setTint(Color.parseColor(it))
        activity.viewDataBinding.toolbarLayout.secondaryBackground.background.setTint(Color.parseColor(it))
        activity.viewDataBinding.bottomPanel.background.setTint(Color.parseColor(it))
        activity.viewDataBinding.headerLayout.headerBackground.background.setTint(Color.parseColor(it))
        activity.pribg1Vector.f = (Color.parseColor(it))
        activity.pribg2Vector.f = (Color.parseColor(it))
        activity.cor2Vector.f = (Color.parseColor(it))
        activity.cor3Vector.f = (Color.parseColor(it))
    } ?: Unit
}
