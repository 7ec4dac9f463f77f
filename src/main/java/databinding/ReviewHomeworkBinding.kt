/*
 * Collects the views of the homework review screen. These are the title, author, dates, state,
 * detail and feedback texts, a WebView, lists of files and answers, answer and verify buttons, and
 * a popup made of an overlay, a layout, an answer input and see, edit and close buttons. Every
 * view is found with !! while the binding is built, so the layout must define each id. The binding
 * writes nothing itself.
 */
package databinding

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/review_homework. */
class ReviewHomeworkBinding(root: View) : ViewDataBinding(root) {
    val title: TextView = root.findViewById<TextView>(R.id.title)!!
    val author: TextView = root.findViewById<TextView>(R.id.author)!!
    val dates: TextView = root.findViewById<TextView>(R.id.dates)!!
    val state: TextView = root.findViewById<TextView>(R.id.state)!!
    val detail: TextView = root.findViewById<TextView>(R.id.detail)!!
    val webView: WebView = root.findViewById<WebView>(R.id.webView)!!
    val files: RecyclerView = root.findViewById<RecyclerView>(R.id.files)!!
    val answers: RecyclerView = root.findViewById<RecyclerView>(R.id.answers)!!
    val feedback: TextView = root.findViewById<TextView>(R.id.feedback)!!
    val answerButton: View = root.findViewById<View>(R.id.answerButton)!!
    val verifyButton: View = root.findViewById<View>(R.id.verifyButton)!!
    /**
     * The overlay and the popup layout are two distinct views, each with its own visibility.
     */
    val popupOverlay: View = root.findViewById<View>(R.id.popupOverlay)!!
    val popupLayout: View = root.findViewById<View>(R.id.popupLayout)!!
    val answerInput: EditText = root.findViewById<EditText>(R.id.answerInput)!!
    val seeAnswerButton: View = root.findViewById<View>(R.id.seeAnswerButton)!!
    val editAnswerButton: View = root.findViewById<View>(R.id.editAnswerButton)!!
    val closePopupButton: View = root.findViewById<View>(R.id.closePopupButton)!!

    /** Its one variable, the screen's view model (94), feeds no view of the layout. */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
