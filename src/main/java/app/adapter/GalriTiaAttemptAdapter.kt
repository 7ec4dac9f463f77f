/*
 * Shows one row per exam attempt. Each row is bound to its GalriTiaAttemptView, and its see-result
 * button is tinted with the colour string priBG. Two flags on each item decide whether the points
 * view and the see-result button appear. The button's click is handed to OwnerClickListener, along
 * with this adapter, kind 5 and the item.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.VirtualExamAttemptItemBinding
import pe.com.priririo.cubicol.model.GalriTiaAttemptView
import pe.cubicol.android.colegiomarianosantos.R

class GalriTiaAttemptAdapter(
    private val list: List<GalriTiaAttemptView>,
    private val priBG: String,
    val onClickGoSeeResultWebView: (String) -> Unit,
) :
    RecyclerView.Adapter<GalriTiaAttemptAdapter.GalriTiaAttemptViewHolder>() {


    inner class GalriTiaAttemptViewHolder(val binding: VirtualExamAttemptItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalriTiaAttemptViewHolder {
        return GalriTiaAttemptViewHolder(
            DataBindingUtil.inflate<VirtualExamAttemptItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_virtual_exam_multiple_attempt,
                parent,
                false
            )!!
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GalriTiaAttemptViewHolder, position: Int) {
        val item = list[position]

        holder.binding.apply {
            setVariable(67, item)
            // This pushes the bound item into the views at once, before the tint and visibility
            // changes below are applied.
            executePendingBindings()
            // Color.parseColor throws IllegalArgumentException if priBG is not a colour string
            // such as "#1A73E8".
            seeResultButton.background.setTint(Color.parseColor(priBG))
            // GONE rather than INVISIBLE, so a hidden view takes no space in the row.
            if (item.flgSeePointExam)
                examPointsView.visibility = View.VISIBLE
            else
                examPointsView.visibility = View.GONE
            if (item.flgSeeResult)
                seeResultButton.visibility = View.VISIBLE
            else
                seeResultButton.visibility = View.GONE
            // The listener is rebuilt on every bind, so a recycled holder never keeps the previous
            // item.
            seeResultButton.setOnClickListener(OwnerClickListener(this@GalriTiaAttemptAdapter, 5, item))
        }
    }

}
