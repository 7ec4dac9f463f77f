/*
 * Tints the compose fragment's header background with the given color string, and does nothing
 * when the string is null.
 */
package app.courier2

import android.graphics.Color

import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment

class ColorTintHandler(private val fragment: ComposeReplyFragment) : (String?) -> Unit {
    override fun invoke(hex: String?) {
        hex?.let {
            fragment.viewDataBinding.viewHeader.background.setTint(Color.parseColor(it))
        }
    }
}
