/*
 * Labels a library-type row with the name of the LibraryTypeView set as variable 64. The
 * background view is exposed but not touched here.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.com.priririo.cubicol.model.LibraryTypeView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_type_library; variable 64 is the row's LibraryTypeView. */
class LibraryTypeItemBinding(root: View) : ViewDataBinding(root) {
    val labelText: TextView = root.findViewById<TextView>(R.id.labelText)!!
    val backgroundView: View = root.findViewById<View>(R.id.backgroundView)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 64) return false
        // A null value clears the label; any other id leaves the label as it is and returns false.
        labelText.text = (value as LibraryTypeView?)?.name
        return true
    }
}
