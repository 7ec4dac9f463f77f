/*
 * Shows an opened comment and its replies as plain text rows, one TextView per item, with each
 * row's tap handed to ItemClickListener.
 */
package pe.com.priririo.cubicol.features.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemClickListener
import pe.com.priririo.cubicol.model.ForumCommentView
import pe.cubicol.android.colegiomarianosantos.R

/** An opened comment and its replies, each with its author, time, text and files. */
class ForumSubCommentAdapter(
    val items: List<ForumCommentView>,
    val onCommentClick: (Int, ForumCommentView) -> Unit
) : RecyclerView.Adapter<ForumSubCommentAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * menu_item's root view must be a TextView, or this cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val comment = items[position]
        /**
         * Lines are joined with newlines: abrName "JP", hora "10:05", comments "ok" and one file
         * "a.pdf" give "JP 10:05", "ok" and "a.pdf" on three lines; null fields give empty text,
         * not missing lines.
         */
        holder.text.text = listOf("${comment.abrName.orEmpty()} ${comment.hora.orEmpty()}", comment.comments.orEmpty())
            .plus(comment.attachments.orEmpty().map { it.name.orEmpty() }).joinToString("\n")
        /**
         * position is the one captured at bind time.
         */
        holder.text.setOnClickListener(ItemClickListener(this, comment, position, 4))
    }

    override fun getItemCount() = items.size
}
