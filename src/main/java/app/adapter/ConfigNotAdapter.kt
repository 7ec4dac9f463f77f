/*
 * Shows each notification kind as a SwitchCompat whose text is the name and whose state is status.
 * Turning a switch updates the item and reports the change to both callbacks.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.ConfigNotView
import pe.cubicol.android.colegiomarianosantos.R

/** The kinds of notification, each with a switch; a switch turned gives the kind and "1" (on) or "0" (off). */
class ConfigNotAdapter(
    val items: ArrayList<ConfigNotView>,
    val onStatusChanged: (String, String) -> Unit,
    val onItemChanged: (ConfigNotView, Boolean, Int) -> Unit
) : RecyclerView.Adapter<ConfigNotAdapter.Holder>() {
    class Holder(val switch: SwitchCompat) : RecyclerView.ViewHolder(switch)

    /**
     * The root of item_config_not must be a SwitchCompat, or this cast throws ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_config_not, parent, false) as SwitchCompat)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        /**
         * The old listener is removed first, so setting isChecked for a recycled row doesn't
         * report a change the user never made.
         */
        holder.switch.setOnCheckedChangeListener(null)
        holder.switch.text = item.name
        holder.switch.isChecked = item.status
        holder.switch.setOnCheckedChangeListener { _, checked ->
            item.status = checked
            // For example, type "news" switched on gives ("news", "1").
            onStatusChanged(item.type, if (checked) "1" else "0")
            onItemChanged(item, checked, position)
        }
    }

    override fun getItemCount() = items.size
}
