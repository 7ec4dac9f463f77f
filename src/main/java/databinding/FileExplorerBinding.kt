/*
 * Exposes the file list and empty view of the file explorer layout. Setting id 94 is accepted but
 * fills nothing, and any other id is refused.
 */
package databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/file_explorer. */
class FileExplorerBinding(root: View) : ViewDataBinding(root) {
    val files: RecyclerView = root.findViewById<RecyclerView>(R.id.files)!!
    val emptyView: View = root.findViewById<View>(R.id.emptyView)!!

    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
