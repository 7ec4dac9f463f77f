/*
 * Tints the main screen's accent view with each colour string it receives; null leaves it
 * unchanged, and unparsable strings throw.
 */
package app.handlers

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.main.MainActivity

internal class BackgroundColorObserver  (private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(p1: String?) = p1?.let {
        activity.viewDataBinding.accentView.background.setTint(Color.parseColor(it))
    } ?: Unit
}
