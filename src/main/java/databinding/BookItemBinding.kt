/*
 * Finds the book row's title and author views once, when the binding is built, and fills both
 * whenever the row's book variable is set.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_book; variable 31 is the row's LibraryPublishesView. */
class BookItemBinding(root: View) : ViewDataBinding(root) {
    private val title: TextView = root.findViewById<TextView>(R.id.bookTitle)!!
    private val author: TextView = root.findViewById<TextView>(R.id.bookAuthor)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any other variable id is refused with false. A null book blanks both texts.
        if (variableId != 31) return false
        val book = value as LibraryPublishesView?
        title.text = book?.title
        author.text = book?.author
        return true
    }
}
