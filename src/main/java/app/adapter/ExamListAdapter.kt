/*
 * Shows each exam in a list as one text row built from its title, course, start and end, and gives
 * each row a CallbackClickListener that holds this adapter, the code 8 and the exam.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.GalriTiaView
import pe.cubicol.android.colegiomarianosantos.R

/** The exams of a period; a tap opens one. */
class ExamListAdapter(val items: ArrayList<GalriTiaView>, val onClick: (GalriTiaView) -> Unit) : RecyclerView.Adapter<ExamListAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val exam = items[position]
        /**
         * Null fields become empty strings: title "Quiz", course "Math" and ends "d1" and "d2"
         * give "Quiz\nMath: d1 - d2".
         */
        holder.text.text = "${exam.title.orEmpty()}\n${exam.course.orEmpty()}: ${exam.dateStart.orEmpty()} - ${exam.dateEnd.orEmpty()}"
        holder.text.setOnClickListener(CallbackClickListener(this, 8, exam))
    }

    override fun getItemCount() = items.size
}
