/*
 * Sets the toolbar title's text colour from each received colour string; null is ignored, and
 * unparsable strings throw.
 */
package app.handlers

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.main.MainActivity

internal class TextColorObserver(private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(p1: String?) = p1?.let {
        activity.viewDataBinding.toolbar.tvTitle.setTextColor(Color.parseColor(it))
    } ?: Unit
}
