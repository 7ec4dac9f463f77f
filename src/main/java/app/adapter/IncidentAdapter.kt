/*
 * Shows one row per incident. Each row is bound to its IncidenceView, and the two named paths of
 * its vector icon are recoloured with the incident's primary and secondary colours. A colour bar
 * takes the incident's own hex colour, or the primary colour when that is empty. A placeholder
 * image replaces the photo when there is no URL.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.IncidentItemBinding
import pe.com.priririo.cubicol.model.IncidenceView
import pe.cubicol.android.colegiomarianosantos.R
import com.devs.vectorchildfinder.VectorDrawableCompat
import com.devs.vectorchildfinder.VectorChildFinder

class IncidentAdapter(private val list: List<IncidenceView>) :
    RecyclerView.Adapter<IncidentAdapter.IncidentViewHolder>() {


    inner class IncidentViewHolder(val itemBinding: IncidentItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Both paths are assigned on every bind before they are read, so lateinit never throws
         * here.
         */
        lateinit var par1: VectorDrawableCompat.VFullPath
        lateinit var par2: VectorDrawableCompat.VFullPath


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncidentViewHolder {
        return IncidentViewHolder(
            DataBindingUtil.inflate<IncidentItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_incidents,
                parent,
                false
            )!!
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The item ID is simply the row position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: IncidentViewHolder, position: Int) {

        val incidence = list[position]

        holder.itemBinding.apply {
            setVariable(48, incidence)
            executePendingBindings()

            // Recolour the two named paths of the incident icon
            val vector = VectorChildFinder(root.context, R.drawable.ic_incident, incidentIcon)
            // The lookup uses the path names defined inside R.drawable.ic_incident, so renaming
            // those paths breaks it.
            holder.par1 = vector.findPathByName("part1")
            holder.par2 = vector.findPathByName("part2")
            holder.par1.fillColor = Color.parseColor(incidence.priBGColor)
            holder.par2.fillColor = Color.parseColor(incidence.secBGColor)
            // Only the empty case sets the placeholder here; otherwise the photo is left to the
            // binding.
            if (incidence.urlPhoto.isNullOrEmpty()) {
                itemPhoto.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemPhoto.context,
                        R.drawable.ic_onboard_prof_hombre
                    )
                )
            }

            // For example, an empty or null hexColor with priBGColor "#003366" tints the bar
            // "#003366".
            colorIndicator.background.setTint(Color.parseColor(if (incidence.hexColor.isNullOrEmpty()) incidence.priBGColor else incidence.hexColor))

        }

    }
}
