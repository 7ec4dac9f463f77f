/*
 * Shows each message attachment by name in a menu_item TextView. A click goes to
 * CallbackClickListener kind 1, which reads the two callbacks below.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.CourierAttachView
import pe.cubicol.android.colegiomarianosantos.R

/** A message's attachments: a tap previews one that can be, and opens any other. */
class CourierAttachAdapter(val items: MutableList<CourierAttachView>) : RecyclerView.Adapter<CourierAttachAdapter.Holder>() {
    /**
     * Both callbacks default to doing nothing, so they must be set before the user taps or taps
     * have no effect.
     */
    var onAttachClick: (CourierAttachView) -> Unit = {}
    var onPreviewClick: (String?) -> Unit = {}

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val attach = items[position]
        holder.text.text = attach.name
        /**
         * The attachment comes first and the adapter last, as kind 1 expects. A preview that is
         * null or false sends the attachment to onAttachClick.
         */
        holder.text.setOnClickListener(CallbackClickListener(attach, 1, this))
    }

    override fun getItemCount() = items.size
}
