/*
 * Routes a view click to one of several adapters, using an integer kind to decide which adapter
 * and item types it casts to. Both constructors fill the same four fields and differ only in
 * argument order. The casts happen only inside onClick, so a mismatched kind fails with
 * ClassCastException at click time, not at construction. Each branch passes the item to a callback
 * reached through the adapter. Several branches then store the position as selectedPosition and
 * call notifyDataSetChanged, so the whole list redraws with the new selection.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.AttendanceTypeView
import pe.com.priririo.cubicol.model.CalendarPublicationView
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.ConductAnnualView
import pe.com.priririo.cubicol.model.LibraryTypeView
import pe.com.priririo.cubicol.model.RightUserMenuView
import pe.com.priririo.cubicol.model.UnitView

// Shared click listener; kind selects what target and payload hold.
class DispatchClickListener : View.OnClickListener {
    /**
     * Values 1 to 8 each have their own branch. Any other value is treated as a library-type
     * click.
     */
    private val kind: Int
    private val target: Any
    private val payload: Any
    private val position: Int

    /**
     * Position-first form. target and payload are kept untyped and are only checked by the casts
     * in onClick.
     */
    constructor(position: Int, kind: Int, target: Any, payload: Any) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.position = position
    }

    /**
     * Adapter-first form. Here target must be an adapter, but kind 5 casts target to
     * RightUserMenuView, so kind 5 cannot be built through this form.
     */
    constructor(target: RecyclerView.Adapter<*>, position: Int, payload: Any, kind: Int) {
        this.kind = kind
        this.target = target
        this.position = position
        this.payload = payload
    }
    
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                val adapter = target as AttendanceTypeAdapter
                val item = payload as AttendanceTypeView
                adapter.onTypeClick(item, position)
                adapter.notifyDataSetChanged()
            }
            
            // The item's isSelect flag is flipped before the callback, so two taps on the same
            // item turn it on and then off. selectedPosition always holds the last tapped
            // position.
            2 -> {
                val adapter = target as GalriTiaAdapter
                val item = payload as CalendarPublicationView
                adapter.selectedPosition = position
                item.isSelect = !item.isSelect
                adapter.onItemClick(item)
                adapter.notifyDataSetChanged()
            }
            
            3 -> {
                val adapter = target as CategoryCourseAdapter
                val item = payload as CategoryCourseView
                adapter.onItemClick(item, position)
            }
            
            4 -> {
                val adapter = target as ConductAnnualAdapter
                val item = payload as ConductAnnualView
                adapter.onConductClick(item, position)
            }
            
            5 -> {
                val option = target as RightUserMenuView
                val adapter = payload as RightMenuAdapter
                // An option with an empty option string is treated as a group header, and the
                // selection stays unchanged. Any other option becomes the selected row, and the
                // list is redrawn.
                if (option.option.length == 0) {
                    adapter.onGroupClick(position, option)
                } else {
                    adapter.onOptionClick(position, option)
                    adapter.selectedPosition = position
                    adapter.notifyDataSetChanged()
                }
            }
            
            6 -> {
                val adapter = target as RightMenuAdapter
                val item = payload as RightUserMenuView
                adapter.onOptionClick(position, item)
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
            
            7 -> {
                val adapter = target as UnitAdapter
                val item = payload as UnitView
                
                // Clears isActualUnit on every unit before reporting the pick. This branch neither
                // marks the chosen unit nor notifies the adapter itself.
                for (i in adapter.items) {
                    i.isActualUnit = false
                }
                adapter.onUnitClick.onUnitSelected(item, position)
            }
            
            8 -> {
                val adapter = target as AttachRequestAdapter
                val item = payload as AttachRequestView
                adapter.onFilesClick(item, position)
            }
            
            else -> {
                val adapter = target as LibraryTypeAdapter
                val item = payload as LibraryTypeView
                // A null name is passed on as an empty string, while description is passed through
                // unchanged.
                adapter.callback(item.publishes, item.name ?: "", item.description)
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
        }
    }
}
