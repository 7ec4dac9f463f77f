/*
 * Removes a tapped recipient chip from its flex container and drops the matching contact from the
 * fragment list chosen by that container's id, keeping the shown chips and the stored contacts in
 * step.
 */
package app.courier2

import android.view.View
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.model.CourierContactsView

class ChipRemoveListener(
    private val chipGroup: FlexboxLayout,
    private val fragment: ComposeReplyFragment,
    private val chip: Chip
) : View.OnClickListener {

    // removes the chip and the matching contact from the list that belongs to its group
    override fun onClick(view: View) {
        // An id that matches none of the three containers gives null, so the view and all lists
        // stay untouched.
        val list: ArrayList<CourierContactsView>? = when (chipGroup.id) {
            fragment.paraFlexId -> {
                chipGroup.removeView(chip)
                fragment.paraList
            }
            fragment.ccFlexId -> {
                chipGroup.removeView(chip)
                fragment.ccList
            }
            fragment.ccoFlexId -> {
                chipGroup.removeView(chip)
                fragment.ccoList
            }
            else -> null
        }
        // Only the first contact whose name equals the chip text is removed; any duplicates stay
        // in the list.
        val found = list?.find { it.name == chip.text }
        if (found != null) list?.remove(found)
    }
}
