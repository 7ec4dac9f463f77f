/*
 * Shows each period's name, bold at selectedPosition, with a click through ItemClickListener code
 * 9. Each row also has an optional download switch whose changes go to onDownloadToggled with the
 * period, the new state and the position bound at that time. The three navigation functions are
 * only kept as public values under other names.
 */
package app.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.PeriodBinding
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.UnitView
import pe.cubicol.android.colegiomarianosantos.R

/** The periods of the year: a tap selects one, and a row's switch asks for its download. */
class PeriodAdapter(
    val items: ArrayList<PeriodView>,
    navigateToResources: (Int) -> Unit,
    navigateToMoreDetails: (List<UnitView>) -> Unit,
    sendTriggerClicks: (PeriodView) -> Unit,
    val onDownloadToggled: (PeriodView, Boolean, Int) -> Unit,
    /** Whether a row's check box downloads the period's report card (elsewhere it has nothing to do and is not shown). */
    val showsDownload: Boolean = false
) : RecyclerView.Adapter<PeriodAdapter.Holder>() {
    val onPositionSelected = navigateToResources
    val onUnitsChanged = navigateToMoreDetails
    val onPeriodClick = sendTriggerClicks
    var selectedPosition = -1

    class Holder(val binding: PeriodBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_period, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val period = items[position]
        with(holder.binding) {
            periodName.text = period.name
            periodName.setTypeface(null, if (position == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
            periodName.setOnClickListener(ItemClickListener(this@PeriodAdapter, period, position, 9))
            // The old listener is removed before the switch is reset. A recycled row may still
            // hold the previous period's listener, and resetting a checked switch would report
            // that period as unchecked.
            downloadSwitch.setOnCheckedChangeListener(null)
            // Every bind starts the switch off, so a checked state is not kept when a row scrolls
            // out of view and back.
            downloadSwitch.isChecked = false
            downloadSwitch.setOnCheckedChangeListener { _, checked -> onDownloadToggled(period, checked, position) }
            downloadSwitch.visibility = if (showsDownload) View.VISIBLE else View.GONE
        }
    }
}
