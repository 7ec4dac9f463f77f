/*
 * Binds a layout's views: the header, search field and two lists are looked up by id at
 * construction, and any missing view throws NullPointerException there.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_library. */
class LibraryBinding(root: View) : ViewDataBinding(root) {
    val headerView: TextView = root.findViewById<TextView>(R.id.headerView)!!
    val searchView: SearchView = root.findViewById<SearchView>(R.id.searchView)!!
    val typesList: RecyclerView = root.findViewById<RecyclerView>(R.id.typesList)!!
    val booksList: RecyclerView = root.findViewById<RecyclerView>(R.id.booksList)!!

    /**
     * Accepts only variable id 94, returning true for it and storing nothing.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
