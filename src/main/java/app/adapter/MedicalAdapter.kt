/*
 * Shows one row per medical record. Each row is bound to its MedicalModelView, and the record's
 * icon is tinted with its secondary colour. A placeholder image replaces the photo when the photo
 * URL is null or empty. Item IDs and view types equal the position.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.MedicalItemBinding
import pe.com.priririo.cubicol.model.MedicalModelView
import pe.cubicol.android.colegiomarianosantos.R

class MedicalAdapter(private val list: List<MedicalModelView>) :
    RecyclerView.Adapter<MedicalAdapter.MedicalViewHolder>() {

    inner class MedicalViewHolder(val itemBinding: MedicalItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicalViewHolder {
        return MedicalViewHolder(
            DataBindingUtil.inflate<MedicalItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_medical,
                parent,
                false
            )!!
        )
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A distinct view type per position means a holder is reused only for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: MedicalViewHolder, position: Int) {
        val medical = list[position]

        holder.itemBinding.apply {
            setVariable(50, medical)
            executePendingBindings()
            // secBG must be a colour string that Color.parseColor accepts, or binding throws.
            medicalIcon.drawable.setTint(Color.parseColor(medical.secBG))
            // Only the empty case sets the placeholder; otherwise the photo is left to the
            // binding.
            if (medical.urlPhoto.isNullOrEmpty())
                itemPhoto.setImageDrawable(ContextCompat.getDrawable(itemPhoto.context, R.drawable.ic_onboard_prof_hombre))
        }

    }

}
