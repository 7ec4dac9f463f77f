/*
 * Applies a color string to the action button's background and to the search button's icon, and
 * does nothing when given null.
 */
package app.courier2

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.graphics.drawable.DrawableCompat
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

class CourierButtonsTintHandler(private val fragment: CourierFragment):Function1<String?, Unit> {

    override fun invoke(t: String?) {

        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so t must
        // be a valid color.
        if (t != null) {

            fragment.viewDataBinding.actionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(t)))
            DrawableCompat.setTint(DrawableCompat.wrap(
                    fragment.viewDataBinding.searchButton.drawable), Color.parseColor(t))
        }
    }
}
