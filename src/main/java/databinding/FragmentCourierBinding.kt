/*
 * Holds the mailbox screen's views: a floating action button, a search button with its layout,
 * SearchView and bar, the message list and an empty-state text. All are found by id once at
 * construction, and the screen's code drives them, not data binding.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_courier. */
class FragmentCourierBinding(root: View) : ViewDataBinding(root) {
    /**
     * Each !! makes a missing id throw as soon as the binding is created, instead of failing later
     * when the view is first used.
     */
    val actionButton: FloatingActionButton = root.findViewById<FloatingActionButton>(R.id.actionButton)!!
    val searchButton: ImageView = root.findViewById<ImageView>(R.id.searchButton)!!
    val searchLayout: View = root.findViewById<View>(R.id.searchLayout)!!
    val searchView: SearchView = root.findViewById<SearchView>(R.id.searchView)!!
    val searchBar: View = root.findViewById<View>(R.id.searchBar)!!
    val emails: RecyclerView = root.findViewById<RecyclerView>(R.id.emails)!!
    val emptyView: TextView = root.findViewById<TextView>(R.id.emptyView)!!

    /** Its one variable, the screen's view model (94), feeds no view of the layout. */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
