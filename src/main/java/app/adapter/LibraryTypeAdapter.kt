/*
 * Lists library types as selectable rows, drawing the row at selectedPosition in its own color and
 * every other row in gray. selectedPosition starts at -1, so no row is highlighted at first.
 * Colors are chosen only at bind time, so a new selection shows only on rows that are bound again.
 * Clicks go to DispatchClickListener with the row position, kind 9, this adapter and the type.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import pe.com.priririo.cubicol.model.LibraryPublishesView
import pe.com.priririo.cubicol.model.LibraryTypeView
import pe.cubicol.android.colegiomarianosantos.R

import databinding.LibraryTypeItemBinding

class LibraryTypeAdapter(
        val libraryTypes: List<LibraryTypeView>,
        val callback: (List<LibraryPublishesView>, String, String) -> Unit) : RecyclerView.Adapter<LibraryTypeAdapter.LibraryTypeHolder>() {
    var selectedPosition = -1

    override fun onBindViewHolder(holder: LibraryTypeHolder, p: Int) {
        val data = libraryTypes[p]
        holder.binding.apply {
            setVariable(64, data)
            executePendingBindings()
            root.setOnClickListener(DispatchClickListener(p, 9,  this@LibraryTypeAdapter,data ))
            if (selectedPosition == p){


                labelText.setTextColor(Color.parseColor("#EBEBEB"))
               // data.color must be a string that Color.parseColor accepts, such as "#RRGGBB", or
               // binding throws IllegalArgumentException.
               backgroundView.background.setTint(Color.parseColor(data.color))
            }else{
                backgroundView.background.setTint(Color.parseColor("#EBEBEB"))
                labelText.setTextColor(Color.parseColor("#505255"))
            }
        }
    }

    override fun getItemId(p: Int): Long {
        return p.toLong()
    }

    override fun getItemViewType(p: Int): Int {
        // Every position is its own view type, so RecyclerView reuses a holder only for the same
        // position.
        return p
    }



    override fun onCreateViewHolder(parent: ViewGroup, p: Int): LibraryTypeHolder {
        val binding =
                DataBindingUtil.inflate<LibraryTypeItemBinding>(LayoutInflater.from(parent.context), R.layout.item_type_library, parent, false)

        return LibraryTypeHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return libraryTypes.size
    }

    class LibraryTypeHolder(val binding: LibraryTypeItemBinding) : RecyclerView.ViewHolder(binding.root)
}
