/*
 * Replaces the right user menu adapter's items with each list it receives and redraws them; a null
 * list leaves the adapter as it was.
 */
package app.handlers

import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.RightUserMenuView

/**
 * Handles the right (user) menu list update.
 */
class RightMenuListHandler(
    private val activity: MainActivity
) : (List<RightUserMenuView>?) -> Unit {

    override fun invoke(results: List<RightUserMenuView>?) {
        if (results != null) {
            println("###LA LISTA DE MENUS ES: $results")
            activity.rightMenuAdapter.apply {
                items.clear()
                items.addAll(results)
                // Redraws the whole list, because every row has been replaced.
                notifyDataSetChanged()
            }
        }
    }
}
