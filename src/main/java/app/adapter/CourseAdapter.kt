/*
 * Shows each course by name in a menu_item TextView, and a tap calls onCourseClick through
 * CallbackClickListener kind 2.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.CourseView
import pe.cubicol.android.colegiomarianosantos.R

/** The student's courses; a tap opens one. */
class CourseAdapter(val items: MutableList<CourseView>, val onCourseClick: (CourseView) -> Unit) : RecyclerView.Adapter<CourseAdapter.Holder>() {
    /**
     * Returns the same lambda as onCourseClick.
     */
    val onClick get() = onCourseClick

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val course = items[position]
        holder.text.text = course.name
        /**
         * Kind 2 casts the first argument to CourseAdapter and the last to CourseView, so this
         * argument order must be kept.
         */
        holder.text.setOnClickListener(CallbackClickListener(this, 2, course))
    }

    override fun getItemCount() = items.size
}
