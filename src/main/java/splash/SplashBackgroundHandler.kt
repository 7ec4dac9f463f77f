/*
 * Paints the splash background with the given colour string; Color.parseColor throws
 * IllegalArgumentException if it cannot parse the string.
 */
package splash

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity

class SplashBackgroundHandler(private val activity: SplashActivity) : (String) -> Unit {
    override fun invoke(splashColor: String) {
        activity.viewDataBinding.splashBackground
            .setBackgroundColor(Color.parseColor(splashColor))
    }
}
