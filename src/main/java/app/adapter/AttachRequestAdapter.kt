/*
 * Shows each requested file by name in a menu_item TextView. Each row's click goes to a
 * DispatchClickListener built with code 8, the row's position, this adapter and the row's request.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.cubicol.android.colegiomarianosantos.R

/** The files an exercise asks for. */
class AttachRequestAdapter(val items: MutableList<AttachRequestView>, val onFilesClick: (AttachRequestView, Int) -> Unit) :
    RecyclerView.Adapter<AttachRequestAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val request = items[position]
        holder.text.text = request.name
        /**
         * The position is captured when the row is bound, so a list changed without a rebind
         * passes a stale index.
         */
        holder.text.setOnClickListener(DispatchClickListener(position, 8, this, request))
    }

    override fun getItemCount() = items.size
}
