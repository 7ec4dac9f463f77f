/*
 * Shows attendance records in a RecyclerView and filters them by a text query. items holds the
 * rows on screen and allItems the full list that the filter searches. publishResults swaps items,
 * redraws every row and tells onResultsChanged whether nothing matched. Each row is tinted from
 * its record's finalHex colour.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import binding.AttendanceBinding
import pe.com.priririo.cubicol.model.AttendanceView
import pe.cubicol.android.colegiomarianosantos.R
import java.util.Locale

/**
 * allItems defaults to the initial items, so the filter searches the list passed at construction
 * unless a separate one is given.
 */
class AttendanceAdapter(
    var items: List<AttendanceView>,
    var allItems: List<AttendanceView> = items,
    val onResultsChanged: (Boolean) -> Unit
) : RecyclerView.Adapter<AttendanceAdapter.AttendanceViewHolder>(), Filterable {


    inner class AttendanceViewHolder(val binding: AttendanceBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returning the position makes every row its own view type, so holders are never shared
     * between rows.
     */
    override fun getItemViewType(position: Int) : Int {
        return position
    }

    override fun getItemId(position: Int) :Long {
        return position.toLong()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val binding: AttendanceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_attendance,
            parent,
            false
        )
        return AttendanceViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        val attendance = items[position]
        // Applies the record to the views at once, before the tints below are set.
        holder.binding.setVariable(75, attendance)
        holder.binding.executePendingBindings()

        // parseColor throws IllegalArgumentException unless finalHex is a valid colour string such
        // as #RRGGBB. The label background gets alpha 60 of 255 and the indicator 70, while the
        // text keeps the opaque colour.
        holder.binding.stateText.background.setTint(Color.parseColor(attendance.finalHex))
        holder.binding.stateText.background.alpha = 60
        holder.binding.stateText.setTextColor(Color.parseColor(attendance.finalHex))

        holder.binding.stateIndicator.background.setTint(Color.parseColor(attendance.finalHex))
        holder.binding.stateIndicator.background.alpha = 70
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            // Reused for every filtering pass; publishResults reads from it
            private val filterResults = FilterResults()

            override fun performFiltering(constraint: CharSequence?): FilterResults {

                // A null or empty query restores the full list.
                if (!constraint.isNullOrEmpty()) {

                    // Text before "#" matches `state` and text after it matches `period`. "ab#2"
                    // keeps rows whose state contains "ab" and whose period contains "2". "#2"
                    // filters by period only, and "ab" (no "#") by state only.
                    val series = constraint.toString().lowercase(Locale.getDefault()).split("#").toMutableList()
                    val findName = series[0]
                    val findPeriod = series.getOrElse(1) { "" }

                    val items = ArrayList<AttendanceView>()
                    for (item in allItems) {
                        // state and period are force-unwrapped, so a record missing either one
                        // throws during filtering. An empty findPeriod matches every period,
                        // because contains("") is true.
                        if (item.state!!.lowercase(Locale.getDefault()).contains(findName) && item.period!!.lowercase(Locale.getDefault()).contains(findPeriod)) {
                            items.add(item)
                        }
                    }
                    filterResults.count = items.size
                    filterResults.values = items
                } else {
                    filterResults.count = allItems.size
                    filterResults.values = allItems
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Reads the shared filterResults field instead of the results parameter. Both hold
                // the same object that performFiltering returned.
                val items = filterResults.values as MutableList<AttendanceView>
                this@AttendanceAdapter.items = items
                notifyDataSetChanged()
                // The callback receives true only when the filtered list is empty.
                if (this@AttendanceAdapter.items.size > 0)
                   onResultsChanged(false)
                else
                    onResultsChanged(true)
            }
        }
    }
}
