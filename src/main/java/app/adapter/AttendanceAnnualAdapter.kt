/*
 * Binds one row per yearly attendance record, with a status label, four note cells and a final
 * cell. Each item's isExpanded flag picks a compact or an expanded layout. A click on the status
 * label goes through ItemClickListener mode 0, which calls onClick with the item and its bind-time
 * position. The adapter never changes isExpanded itself. Every colour and visibility is set again
 * on each bind, so a recycled holder keeps nothing from its previous row.
 */
package app.adapter

import android.graphics.Color
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import binding.AttendanceNoteBinding
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import pe.cubicol.android.colegiomarianosantos.R

class AttendanceAnnualAdapter(
    val items: MutableList<AttendanceAnnualView>,
    val onClick: (AttendanceAnnualView, Int) -> Unit
) : RecyclerView.Adapter<AttendanceAnnualAdapter.AttendanceAnnualViewHolder>() {


    inner class AttendanceAnnualViewHolder(val binding: AttendanceNoteBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttendanceAnnualViewHolder {
        val binding: AttendanceNoteBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_attendance_note,
            parent,
            false
        )
        return AttendanceAnnualViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AttendanceAnnualViewHolder, position: Int) {
        val attendance = items[position]
        // Runs the bindings right away, before the text, filter and colour changes made by hand
        // below.
        holder.binding.setVariable(2, attendance)
        holder.binding.executePendingBindings()

        // Mode 0 makes ItemClickListener cast the adapter back to this class and call
        // onClick(attendance, position).
        val listener = ItemClickListener(this,attendance,position,0)
        holder.binding.statusText.setOnClickListener(listener)

        // When expanded, estDes is capped at 33 characters and the four note cells are hidden.
        // When collapsed, str is capped at 10 and the cells are shown. The LengthFilter is set
        // before the text, so setText is truncated by the new cap. Between them the two branches
        // cover every case.
        if (attendance.isExpanded) {
            holder.binding.statusText.filters = arrayOf(InputFilter.LengthFilter(33))
            holder.binding.statusText.text = attendance.estDes
            holder.binding.firstNoteContainer.visibility = View.GONE
            holder.binding.secondNoteContainer.visibility = View.GONE
            holder.binding.thirdNoteContainer.visibility = View.GONE
            holder.binding.fourthNoteContainer.visibility = View.GONE
        } else if (!attendance.isExpanded) {
            holder.binding.statusText.filters = arrayOf(InputFilter.LengthFilter(10))
            holder.binding.statusText.text = attendance.str
            holder.binding.firstNoteContainer.visibility = View.VISIBLE
            holder.binding.secondNoteContainer.visibility = View.VISIBLE
            holder.binding.thirdNoteContainer.visibility = View.VISIBLE
            holder.binding.fourthNoteContainer.visibility = View.VISIBLE
        }
        // parseColor throws if finalHex is not a valid colour string.
        holder.binding.finalContainer.background.setTint(Color.parseColor(attendance.finalHex))

        val fourthNote = holder.binding.fourthNoteContainer
        val thirdNote = holder.binding.thirdNoteContainer
        val secondNote = holder.binding.secondNoteContainer
        val firstNote = holder.binding.firstNoteContainer

        // finalHex equal to #FFFFFF or #FFFF00, ignoring case, gives black final text. Any other
        // value gives white. For example, #ffff00 gives black and #FF0000 gives white.
        val finalTextColor = if(attendance.finalHex.equals("#FFFFFF",true) ||
            attendance.finalHex.equals("#FFFF00",true)
        ){
            ContextCompat.getColor(holder.binding.root.context, R.color.black)
        } else {
            ContextCompat.getColor(holder.binding.root.context, R.color.White)
        }
        holder.binding.finalText .setTextColor(finalTextColor)

        // A note value of "- -" (ignoring case) marks an empty cell, which gets a White tint and
        // black text. Any other value gets the priBG tint, which must parse as a colour, and White
        // text. The same rule repeats below for n2F, n3F and n4F.
        if(!attendance.n1F.equals("- -",true)) {
            firstNote.background.setTint(Color.parseColor(attendance.priBG))
            holder.binding.firstNoteText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.White))
        }else {
            firstNote.background.setTint(ContextCompat.getColor(holder.binding.root.context, R.color.White))
            holder.binding.firstNoteText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.black))
        }
        if(!attendance.n2F.equals("- -",true)) {
            secondNote.background.setTint(Color.parseColor(attendance.priBG))
            holder.binding.secondNoteText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.White))
        }else {
            secondNote.background.setTint(ContextCompat.getColor(holder.binding.root.context, R.color.White))
            holder.binding.secondNoteText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.black))
        }
        if(!attendance.n3F.equals("- -",true)) {
            thirdNote.background.setTint(Color.parseColor(attendance.priBG))
            holder.binding.thirdNoteText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.White))
        }else {
            thirdNote.background.setTint(ContextCompat.getColor(holder.binding.root.context, R.color.White))
            holder.binding.thirdNoteText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.black))
        }
        if(!attendance.n4F.equals("- -",true)) {
            fourthNote.background.setTint(Color.parseColor(attendance.priBG))
            holder.binding.fourthNoteText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.White))
        }else {
            fourthNote.background.setTint(ContextCompat.getColor(holder.binding.root.context, R.color.White))
            holder.binding.fourthNoteText.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.black))
        }
    }

}
