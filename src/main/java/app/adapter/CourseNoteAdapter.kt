/*
 * Lists course grade rows in a RecyclerView and reports which grade cell of a row was tapped. Each
 * bound row gets five listeners. Each one calls noteClicked with the row's item and a fixed key
 * naming the cell, so the caller tells the cells apart only by that string. The list is read-only
 * here, so the rows shown are exactly the list the adapter was built with.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.QualifyDetailBinding
import pe.com.priririo.cubicol.model.QualificationInternalCourseView
import pe.cubicol.android.colegiomarianosantos.R

class CourseNoteAdapter(
    val list: List<QualificationInternalCourseView>,
    val noteClicked: (QualificationInternalCourseView, String) -> Unit
    ) :
    RecyclerView.Adapter<CourseNoteAdapter.NoteViewHolder>() {

    /**
     * Using the position as the view type gives every row its own type. A holder created for row 3
     * is therefore only ever rebound to row 3.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Ids are just positions, so row 4 has id 4 whatever item it holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        // list is non-null in its type, so the safe call never changes the result. An empty list
        // returns 0.
        if(list?.isNullOrEmpty() == false){
            return list.size
        }
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val binding:QualifyDetailBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_course_note_detail,parent,false)
        return NoteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        val item = list.get(position)
        // 11 is the layout's data-binding variable id for the course item
        holder.qualifyDetailBinding.setVariable(11, item)
        holder.qualifyDetailBinding.executePendingBindings()

        // Each lambda captures item from this bind, so a tap reports the row currently shown
        // together with the key for that cell.
        holder.qualifyDetailBinding.firstNote.setOnClickListener{ noteClicked(item, "s1") }
        holder.qualifyDetailBinding.secondNote.setOnClickListener{ noteClicked(item, "s1-recovery") }
        holder.qualifyDetailBinding.thirdNote.setOnClickListener{ noteClicked(item, "s2") }
        holder.qualifyDetailBinding.fourthNote.setOnClickListener{ noteClicked(item, "s2-recovery") }
        holder.qualifyDetailBinding.averageNote.setOnClickListener{ noteClicked(item, "promedio") }

    }

    inner class NoteViewHolder(val qualifyDetailBinding: QualifyDetailBinding):
            RecyclerView.ViewHolder(qualifyDetailBinding.root){

    }

}
