/*
 * Holds the views of a teacher's answer: back button, title, rubric icon, answer text, attachments
 * list and a WebView, each found once at construction.
 */
package databinding

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/review_teacher_answer. */
class ReviewTeacherAnswerBinding(root: View) : ViewDataBinding(root) {
    val backButton: View = root.findViewById<View>(R.id.backButton)!!
    val title: TextView = root.findViewById<TextView>(R.id.title)!!
    val rubricIcon: View = root.findViewById<View>(R.id.rubricIcon)!!
    val answerText: TextView = root.findViewById<TextView>(R.id.answerText)!!
    val attachments: RecyclerView = root.findViewById<RecyclerView>(R.id.attachments)!!
    val webView: WebView = root.findViewById<WebView>(R.id.webView)!!

    /**
     * Accepts id 94 and nothing else, and never reads the value.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
