/*
 * Holds the views of the homework answer screen: back and write buttons, the answer field, an
 * attach panel with gallery, camera, document, file and audio buttons, the attachments list and
 * the send button. Each view is found once at construction, and any missing id throws there.
 */
package databinding

import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/make_homework. */
class MakeHomeworkBinding(root: View) : ViewDataBinding(root) {
    val backButton: View = root.findViewById<View>(R.id.backButton)!!
    val writeButton: View = root.findViewById<View>(R.id.writeButton)!!
    val attachButton: View = root.findViewById<View>(R.id.attachButton)!!
    val answerEditText: EditText = root.findViewById<EditText>(R.id.answerEditText)!!
    val attachOptionsLayout: View = root.findViewById<View>(R.id.attachOptionsLayout)!!
    val galleryButton: View = root.findViewById<View>(R.id.galleryButton)!!
    val cameraButton: View = root.findViewById<View>(R.id.cameraButton)!!
    val documentButton: View = root.findViewById<View>(R.id.documentButton)!!
    val fileButton: View = root.findViewById<View>(R.id.fileButton)!!
    val audioButton: View = root.findViewById<View>(R.id.audioButton)!!
    val attachmentsList: RecyclerView = root.findViewById<RecyclerView>(R.id.attachmentsList)!!
    val sendButton: View = root.findViewById<View>(R.id.sendButton)!!

    /**
     * Only id 94 is accepted, and its value goes unused.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
