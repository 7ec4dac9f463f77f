/*
 * Binds each report-card category through CategoryCourseBinding, showing its description, a note
 * cell per period and its average. Each row holds a nested list whose CourseNoteAdapter reports
 * taps on course notes to onCourseNoteClick. Taps on note cells and on the description go to the
 * other two callbacks.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.CategoryCourseBinding
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.QualificationInternalCourseView
import pe.cubicol.android.colegiomarianosantos.R

/**
 * The report card's categories: a category's grade in each period ("1" to "4") opens its
 * evaluations, and each row lists its internal courses.
 */
class CategoryCourseAdapter(
    val items: MutableList<CategoryCourseView>,
    val onItemClick: (CategoryCourseView, Int) -> Unit,
    val onCategoryNoteClick: (CategoryCourseView, String) -> Unit,
    val onCourseNoteClick: (QualificationInternalCourseView, String) -> Unit
) : RecyclerView.Adapter<CategoryCourseAdapter.Holder>() {

    class Holder(val binding: CategoryCourseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * DataBindingUtil returns the CategoryCourseBinding that DataBinderMapperImpl pairs with
     * item_category_course.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_category_course, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            description.text = item.description
            // Cells are matched to notes by index: a category with fewer notes than cells leaves
            // the extra cells with null, blank text.
            notes.forEachIndexed { i, cell ->
                cell.text = item.notes.getOrNull(i)
                // The period is the cell's index plus one, so the third cell (i = 2) reports "3".
                cell.setOnClickListener { onCategoryNoteClick(item, "${i + 1}") }
            }
            average.text = item.average
            // Only the description reacts to a row tap, through an ItemClickListener with kind 2.
            description.setOnClickListener(ItemClickListener(this@CategoryCourseAdapter, item, position, 2))
            // A new layout manager and a new CourseNoteAdapter are made on every bind, so the
            // nested list always shows this row's courses and not a recycled row's.
            courses.layoutManager = LinearLayoutManager(root.context)
            courses.adapter = CourseNoteAdapter(item.courses, onCourseNoteClick)
        }
    }
}
