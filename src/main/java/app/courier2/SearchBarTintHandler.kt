/*
 * Tints the search bar's background drawable with a parsed color string, and null leaves it
 * unchanged.
 */
package app.courier2

import android.graphics.Color
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

class SearchBarTintHandler(private val fragment: CourierFragment):Function1<String?, Unit> {

    override fun invoke(t: String?) {

        if (t != null)
            fragment.viewDataBinding.searchBar.getBackground().setTint(Color.parseColor(t))
    }
}
