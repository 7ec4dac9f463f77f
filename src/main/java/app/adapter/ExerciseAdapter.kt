/*
 * Lists a session's exercises as text rows and picks each row's click handler from its type.
 * "clase" rows go to onOnlineClassClick through OwnerClickListener code 12, which passes the
 * exercise's id and online-class icon, each null turned into "". "enlace" rows go to onLinkClick
 * with code 14. Any other type goes to onExerciseClick with code 13, which passes the whole
 * exercise.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.cubicol.android.colegiomarianosantos.R

/** A session's publications: an exercise opens, an online class is joined, a link is followed. */
class ExerciseAdapter(
    val items: ArrayList<ExerciseView>,
    val onExerciseClick: (ExerciseView) -> Unit,
    val onOnlineClassClick: (String, String) -> Unit,
    val onLinkClick: (String) -> Unit
) : RecyclerView.Adapter<ExerciseAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.menu_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val exercise = items[position]
        holder.text.text = exercise.title
        /**
         * The type match is exact and case-sensitive, so a type of "Clase" falls through to the
         * exercise handler.
         */
        holder.text.setOnClickListener(
            when (exercise.type) {
                "clase" -> OwnerClickListener(onOnlineClassClick, 12, exercise)
                "enlace" -> OwnerClickListener(onLinkClick, 14, exercise)
                else -> OwnerClickListener(onExerciseClick, 13, exercise)
            }
        )
    }

    override fun getItemCount() = items.size
}
