/*
 * Shows or hides the search bar as focus changes. Losing focus with empty text collapses it back
 * to the search button, and any other change keeps the bar shown.
 */
package app.courier2

import android.view.View
import android.widget.EditText
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

class SearchFocusListener(private val searchEditText: EditText,
                          private val fragment: CourierFragment):View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        val text = searchEditText.text
        // If text is typed but focus is lost, the bar stays open so the query stays visible.
        if (text.length == 0 && !hasFocus) {
            fragment.viewDataBinding.searchLayout.visibility = View.GONE
            fragment.viewDataBinding.searchButton.visibility = View.VISIBLE
            fragment.viewDataBinding.searchView.clearFocus()
            fragment.viewDataBinding.searchView.onActionViewCollapsed()
        } else {
            System.out.print("")
            fragment.viewDataBinding.searchLayout.visibility = View.VISIBLE
            fragment.viewDataBinding.searchButton.visibility = View.GONE
        }


    }
}
