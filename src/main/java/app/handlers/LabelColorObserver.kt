/*
 * Applies a received colour string to the header label background, the toolbar label text and two
 * activity vectors; null changes nothing.
 */
package app.handlers

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.main.MainActivity

internal class LabelColorObserver(private val activity: MainActivity) : (String?) -> Unit {
    override fun invoke(p1: String?) =
        p1?.let {
            // An unparsable string throws here, before anything is changed, since every later line
            // parses the same string.
            activity.viewDataBinding.headerLayout.labelBackground.setBackgroundColor(Color.parseColor(it))
            activity.labelVector.f = (Color.parseColor(it))
            activity.cor1Vector.f = (Color.parseColor(it))
            activity.viewDataBinding.toolbarLayout.labelText.setTextColor(Color.parseColor(it))
    }?: Unit
}
