/*
 * Gives the forum screen its back button, comment list, comment input, and attach and send
 * buttons, each found once by id. A layout missing any of them makes construction throw.
 */
package databinding

import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/forum_fragment. */
class ForumFragmentBinding(root: View) : ViewDataBinding(root) {
    val backButton: View = root.findViewById<View>(R.id.backButton)!!
    val comments: RecyclerView = root.findViewById<RecyclerView>(R.id.comments)!!
    val commentInput: EditText = root.findViewById<EditText>(R.id.commentInput)!!
    val attachButton: View = root.findViewById<View>(R.id.attachButton)!!
    val sendButton: View = root.findViewById<View>(R.id.sendButton)!!

    /**
     * Accepts only id 94, and stores nothing from its value.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
