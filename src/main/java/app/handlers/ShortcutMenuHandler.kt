/*
 * Enables or disables one bottom navigation item for each shortcut whose option name it knows. The
 * state is compared with "A" ignoring case, so "a" also enables the item and any other state
 * disables it. Options that match none of the four names are skipped. Navigation items that the
 * list does not mention keep their current enabled state.
 */
package app.handlers

import pe.cubicol.android.colegiomarianosantos.R
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.RightUserMenuShortCutView

/**
 * Enables or disables the bottom navigation items according to the shortcut list;
 * an item is enabled when its state is "A".
 */
class ShortcutMenuHandler(private val activity: MainActivity) : (List<RightUserMenuShortCutView>?) -> Unit {

    override fun invoke(results: List<RightUserMenuShortCutView>?) {
        if (results != null) {
            // When the same option appears more than once, the last entry wins, because each entry
            // sets the item again.
            results.forEach { rum ->
                when (rum.option) {
                    "aula-virtual" -> activity.viewDataBinding.bottomNavigation.menu.findItem(R.id.classroomFragment)
                        .setEnabled(rum.state.equals("A", true))
                    "mensajeria" -> activity.viewDataBinding.bottomNavigation.menu.findItem(R.id.courierFragment2)
                        .setEnabled(rum.state.equals("A", true))
                    "calendario" -> activity.viewDataBinding.bottomNavigation.menu.findItem(R.id.myCalendarEventFragment)
                        .setEnabled(rum.state.equals("A", true))
                    "calificacion" -> activity.viewDataBinding.bottomNavigation.menu.findItem(R.id.qualificationFragment2)
                        .setEnabled(rum.state.equals("A", true))
                }
            }
        }
    }
}
