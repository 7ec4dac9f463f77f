package app.handlers

import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.MenuOptionView

/**
 * Handles the menu list update; the first option is marked as selected.
 */
class MenuListHandler(
    private val activity: MainActivity
) : (List<MenuOptionView>?) -> Unit {

    /**
     * A null list is ignored and the adapter keeps its current items.
     */
    override fun invoke(results: List<MenuOptionView>?) {
        if (results != null) {
            println("## SE CARGO MENU")
            // Expects a non-empty list, since results[0] throws on an empty one.
            results.firstOrNull()?.isSelected = true
            // Replaces the whole adapter list and redraws every row.
            activity.menuAdapter.apply {
                items.clear()
                items.addAll(results)
                notifyDataSetChanged()
            }
        }
    }
}
