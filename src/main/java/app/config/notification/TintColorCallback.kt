/*
 * Tints the tintView background with a color parsed by Color.parseColor. A null string leaves the
 * tint unchanged, and an unparseable one throws.
 */
package app.config.notification

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.config_not.ConfigNotFragment

class TintColorCallback(private val fragment: ConfigNotFragment) : (String?) -> Unit {
    override fun invoke(colorStr: String?) {
        colorStr?.let {
            fragment.viewDataBinding.tintView
                .background.setTint(Color.parseColor(colorStr))
        }
    }
}
