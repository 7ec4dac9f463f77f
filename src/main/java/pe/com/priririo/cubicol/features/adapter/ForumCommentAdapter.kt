/*
 * Lists a thread's top-level comments, each shown either as a one-line summary or, when its
 * expanded flag is set, as a nested list of the comment followed by its replies. Each bind builds
 * a fresh ForumSubCommentAdapter for that nested list, and any tap handed to it reports the
 * top-level comment through onReplyTarget.
 */
package pe.com.priririo.cubicol.features.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OwnerClickListener
import databinding.ItemForumCommentBinding
import pe.com.priririo.cubicol.model.ForumCommentView
import pe.cubicol.android.colegiomarianosantos.R

/**
 * A thread's comments: a tap opens one with its replies; a tap on an opened one, or on a reply,
 * makes it the target of the next reply.
 */
class ForumCommentAdapter(val comments: MutableList<ForumCommentView>) : RecyclerView.Adapter<ForumCommentAdapter.ForumCommentHolder>() {
    /**
     * Starts as a no-op, so nested taps do nothing until a caller sets it.
     */
    var onReplyTarget: (ForumCommentView) -> Unit = {}

    class ForumCommentHolder(val binding: ItemForumCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ForumCommentHolder(
        ItemForumCommentBinding(LayoutInflater.from(parent.context).inflate(R.layout.item_forum_comment, parent, false))
    )

    override fun onBindViewHolder(holder: ForumCommentHolder, position: Int) {
        val comment = comments[position]
        with(holder.binding) {
            // For abrName "JP", comments "ok" and three replies the summary reads "JP: ok (3)";
            // null parts become empty, and null replies count as 0.
            collapsedView.text = "${comment.abrName.orEmpty()}: ${comment.comments.orEmpty()} (${comment.replies.orEmpty().size})"
            // Both views are set on every bind because holders are recycled and may still show the
            // previous comment's state.
            expandedView.visibility = if (comment.expanded) View.VISIBLE else View.GONE
            collapsedView.visibility = if (comment.expanded) View.GONE else View.VISIBLE
            expandedView.layoutManager = LinearLayoutManager(root.context)
            // The lambda ignores both of its arguments, so whichever row is passed, onReplyTarget
            // receives the top-level comment.
            expandedView.adapter = ForumSubCommentAdapter(listOf(comment) + comment.replies.orEmpty()) { _, _ -> onReplyTarget(comment) }
            collapsedView.setOnClickListener(OwnerClickListener(comment, 4, holder))
        }
    }

    override fun getItemCount() = comments.size
}
