package app.handlers

import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.MenuOptionView

/**
 * Handles the menu list update; the folder the mailbox shows (the one last picked, else the first)
 * is marked as selected and names the folder label.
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
            val shown = results.firstOrNull { it.id == activity.myViewModel.secure.getCourierLabel() } ?: results.firstOrNull()
            shown?.isSelected = true
            activity.viewDataBinding.menuLabel.text = shown?.name
            // Replaces the whole adapter list and redraws every row.
            activity.menuAdapter.apply {
                items.clear()
                items.addAll(results)
                notifyDataSetChanged()
            }
        }
    }
}
