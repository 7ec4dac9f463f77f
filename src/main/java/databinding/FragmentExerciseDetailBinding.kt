/*
 * Holds the exercise detail screen's views. These are title and text, lists for attached files,
 * requested attachments, gallery, photos and records, an answer input, and send, forum, exam, join
 * and records buttons. Each is looked up once when the binding is created, and data binding fills
 * none of them.
 */
package databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_exercise_detail. */
class FragmentExerciseDetailBinding(root: View) : ViewDataBinding(root) {
    val title: TextView = root.findViewById<TextView>(R.id.title)!!
    val text: TextView = root.findViewById<TextView>(R.id.text)!!
    val attachFiles: RecyclerView = root.findViewById<RecyclerView>(R.id.attachFiles)!!
    val attachRequests: RecyclerView = root.findViewById<RecyclerView>(R.id.attachRequests)!!
    val gallery: RecyclerView = root.findViewById<RecyclerView>(R.id.gallery)!!
    val photos: RecyclerView = root.findViewById<RecyclerView>(R.id.photos)!!
    val answerInput: EditText = root.findViewById<EditText>(R.id.answerInput)!!
    /**
     * The buttons are exposed as plain Views, so click handling is attached by whoever holds the
     * binding.
     */
    val sendButton: View = root.findViewById<View>(R.id.sendButton)!!
    val forumButton: View = root.findViewById<View>(R.id.forumButton)!!
    val examButton: View = root.findViewById<View>(R.id.examButton)!!
    val joinButton: View = root.findViewById<View>(R.id.joinButton)!!
    val recordsButton: View = root.findViewById<View>(R.id.recordsButton)!!
    /**
     * The records list matches recordsButton only by name. No link between them is made here.
     */
    val records: RecyclerView = root.findViewById<RecyclerView>(R.id.records)!!

    /** Its one variable, the screen's view model (94), feeds no view of the layout. */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
