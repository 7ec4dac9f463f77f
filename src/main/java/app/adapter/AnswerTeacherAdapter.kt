/*
 * Shows each answer as one menu_item TextView holding its date and text. Each row's click is
 * handed to an OwnerClickListener built with this adapter, the code 10 and the row's answer.
 * replaceItems swaps the whole list in place.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.cubicol.android.colegiomarianosantos.R

/** The user's answers to a homework: date and text; a tap opens one. */
class AnswerTeacherAdapter(
    val items: MutableList<AnswerTeacherView>,
    val onClick: (AnswerTeacherView) -> Unit
) : RecyclerView.Adapter<AnswerTeacherAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The root of menu_item must be a TextView, or this cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        /**
         * Two spaces separate the date from the answer text.
         */
        holder.text.text = "${item.date}  ${item.answer}"
        /**
         * What code 10 does is decided inside OwnerClickListener, which is given this adapter and
         * the row's answer.
         */
        holder.text.setOnClickListener(OwnerClickListener(this, 10, item))
    }

    override fun getItemCount() = items.size

    /**
     * Clears and refills the list passed to the constructor, so anyone holding that list sees the
     * new answers; passing items itself would leave it empty.
     */
    fun replaceItems(answers: List<AnswerTeacherView>) {
        items.clear()
        items.addAll(answers)
        notifyDataSetChanged()
    }
}
