package app.courier2

import android.view.View
import android.widget.EditText
import databinding.FragmentCourierBinding
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment

class SearchFocusListener(private val searchEditText: EditText,
                          private val fragment: CourierFragment):View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {

        val text = searchEditText.text
        // The bar collapses back to the button only when focus leaves an empty field. Gaining
        // focus, or leaving with text typed, keeps the layout open so the query stays visible.
        if (text.length == 0 && !hasFocus) {
            ((fragment.viewDataBinding as FragmentCourierBinding).searchLayout).visibility = View.GONE
            ((fragment.viewDataBinding as FragmentCourierBinding).searchButton).visibility = View.VISIBLE
            (fragment.viewDataBinding as FragmentCourierBinding).searchView.clearFocus()
            (fragment.viewDataBinding as FragmentCourierBinding).searchView.onActionViewCollapsed()
        } else {
            System.out.print("")
            ((fragment.viewDataBinding as FragmentCourierBinding).searchLayout).visibility = View.VISIBLE
            ((fragment.viewDataBinding as FragmentCourierBinding).searchButton).visibility = View.GONE
        }


    }
}
