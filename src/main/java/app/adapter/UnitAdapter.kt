/*
 * Shows each unit's name on a tinted card: selected units get the school's primary colour with
 * white text, and the others are white with black text. A tap gets a DispatchClickListener with
 * the position, the code 7, this adapter and the unit; the UnitSelectionListener is kept in
 * onUnitClick.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.UnitBinding
import listener.UnitSelectionListener
import pe.com.priririo.cubicol.model.UnitView
import pe.cubicol.android.colegiomarianosantos.R
import preferences.SecureStorage

/** The units of a period; the selected one takes the school's primary colour. */
class UnitAdapter(val items: MutableList<UnitView>, private val settings: SecureStorage, val onUnitClick: UnitSelectionListener) :
    RecyclerView.Adapter<UnitAdapter.Holder>() {

    class Holder(val binding: UnitBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_unit, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val unit = items[position]
        with(holder.binding) {
            unitName.text = unit.name
            // The stored primary colour goes through Color.parseColor, which throws
            // IllegalArgumentException for a string it cannot parse, such as one with no leading #
            // that is not a known colour name.
            root.background.setTint(if (unit.isSelected) Color.parseColor(settings.getPrimaryColor()) else Color.WHITE)
            unitName.setTextColor(if (unit.isSelected) Color.WHITE else Color.BLACK)
            root.setOnClickListener(DispatchClickListener(position, 7, this@UnitAdapter, unit))
        }
    }
}
