/*
 * Shows a publication's name in an item_photo row whose root view is itself the TextView.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.com.priririo.cubicol.model.PublishesView

/** Binding of layout/item_photo; variable 59 is the row's PublishesView. */
class ItemPhotoBinding(root: View) : ViewDataBinding(root) {
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 59) return false
        (root as TextView).text = (value as PublishesView?)?.name
        return true
    }
}
