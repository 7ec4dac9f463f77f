/*
 * Base adapter for rows inflated from item_note_row. It owns the item list and the holders, and a
 * subclass fills a row only by implementing bind, which onBindViewHolder calls with the holder's
 * binding, the item at that position and the position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.NoteRowBinding
import pe.cubicol.android.colegiomarianosantos.R

/** Rows of a description, a note for each period and a final note. */
abstract class NoteRowAdapter<T>(val items: MutableList<T>) : RecyclerView.Adapter<NoteRowAdapter.Holder>() {
    class Holder(val binding: NoteRowBinding) : RecyclerView.ViewHolder(binding.root)

    abstract fun bind(binding: NoteRowBinding, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_note_row, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) = bind(holder.binding, items[position], position)
}
