package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.PublishView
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
        holder.text.setOnClickListener {
            when (exercise.type) {
                // as ItemClickListener2 kind 12
                "clase" -> onOnlineClassClick(exercise.id ?: "", exercise.icon_onlineClass ?: "")
                // as ItemClickListener2 kind 14
                "enlace" -> onLinkClick((exercise as PublishView).id ?: "")
                // as ItemClickListener2 kind 13
                else -> onExerciseClick(exercise)
            }
        }
    }

    override fun getItemCount() = items.size
}
