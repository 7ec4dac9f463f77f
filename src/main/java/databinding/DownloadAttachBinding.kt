/*
 * Exposes the answer file row's name text and its two buttons, and fills the name when the file
 * variable is set.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_works_new: an answer's file (variable 16) with its open and preview buttons. */
class DownloadAttachBinding(root: View) : ViewDataBinding(root) {
    val attachName: TextView = root.findViewById<TextView>(R.id.attachName)!!
    val attachButton: View = root.findViewById<View>(R.id.attachButton)!!
    val previewButton: View = root.findViewById<View>(R.id.previewButton)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only id 16 touches the view, and only id 16 returns true. A null value clears the name.
        if (variableId == 16) attachName.text = (value as AttachRequestView?)?.name
        return variableId == 16
    }
}
