/*
 * Shows each attached file by name in a menu_item TextView. A click goes to CallbackClickListener
 * kind 9, which calls onPreviewClick with preview_url when preview is true and the file callback
 * otherwise.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.cubicol.android.colegiomarianosantos.R

/** An exercise's attached files: a tap previews one that can be, and downloads any other. */
class AttachFilesAdapter(
    val items: MutableList<AttachFilesView>,
    val onFileClick: (AttachFilesView) -> Unit,
    val onPreviewClick: (String?) -> Unit
) : RecyclerView.Adapter<AttachFilesAdapter.Holder>() {
    /**
     * onAttachClick and onClick both return onFileClick; CallbackClickListener's kind 9 branch
     * reads onAttachClick.
     */
    val onAttachClick get() = onFileClick
    val onClick get() = onFileClick

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = items[position]
        holder.text.text = file.name
        /**
         * The file comes first and the adapter last, matching kind 9's casts; any other order
         * throws ClassCastException on a click.
         */
        holder.text.setOnClickListener(CallbackClickListener(file, 9, this))
    }

    override fun getItemCount() = items.size
}
