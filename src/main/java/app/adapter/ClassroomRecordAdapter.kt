/*
 * Shows each class recording by name in an item_session row, whose sessionMenu view serves as the
 * download button. A tap on the row goes to OwnerClickListener kind 9, and a tap on the button
 * goes to CallbackClickListener kind 6.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.ClassroomRecordView
import pe.cubicol.android.colegiomarianosantos.R

/** The recordings of a course's classes: a tap opens one, its button downloads it. */
class ClassroomRecordAdapter(val items: MutableList<ClassroomRecordView>, val onRecordClick: (Boolean, ClassroomRecordView) -> Unit) :
    RecyclerView.Adapter<ClassroomRecordAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * item_session must contain both views; a missing one makes !! throw NullPointerException.
         */
        val name: TextView = view.findViewById(R.id.sessionName)!!
        val download: View = view.findViewById(R.id.sessionMenu)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_session, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val record = items[position]
        holder.name.text = record.name
        holder.itemView.setOnClickListener(OwnerClickListener(this, 9, record))
        // Kind 6 casts the first argument back to ClassroomRecordAdapter and calls
        // onRecordClick(true, record).
        holder.download.setOnClickListener(CallbackClickListener(this, 6, record))
    }

    override fun getItemCount() = items.size
}
