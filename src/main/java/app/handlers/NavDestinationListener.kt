/*
 * Listens to a NavController and updates the main activity on each destination change, with one of
 * three reactions picked by kind at construction: 0 reacts to the courier screens, 1 toggles the
 * publish button, and any other value restyles the bottom navigation. Only the last reaction keeps
 * state, the saved icon tint, so one instance belongs with one bottom navigation.
 */
package app.handlers

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.colegiomarianosantos.R.id as NavDestinationIds

/**
 * Adjusts the main screen when the navigation destination changes; [kind] picks the reaction.
 */
class NavDestinationListener : NavController.OnDestinationChangedListener {
    val kind: Int
    val activity: MainActivity
    /**
     * Set the first time publish is reached and kept afterwards, so a later visit never saves the
     * null tint left by the previous one.
     */
    private var iconTint: android.content.res.ColorStateList? = null

    constructor(activity: MainActivity, kind: Int) {
        this.kind = kind
        this.activity = activity
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (kind) {
            0 -> {
                val destinationId = destination.id
                if (destinationId == NavDestinationIds.composeReplyFragment || destinationId == NavDestinationIds.courierReadFragment) {
                    activity.onCourierDestination()
                }
            }

            1 -> {
                if (destination.id == NavDestinationIds.publishFragment) {
                    activity.onPublishDestination()
                    activity.viewDataBinding.publishButton.isClickable = false
                } else {
                    // Clickability is written on every change, so leaving publish for any
                    // destination makes the button clickable again.
                    activity.viewDataBinding.publishButton.isClickable = true
                }
            }

            else -> {
                if (destination.id == NavDestinationIds.publishFragment) {
                    activity.viewDataBinding.bottomNavigation.labelVisibilityMode = 2
                    // Icon tint is cleared on publish and set back when leaving it.
                    iconTint = iconTint ?: activity.viewDataBinding.bottomNavigation.itemIconTintList
                    activity.viewDataBinding.bottomNavigation.itemIconTintList = null
                } else {
                    activity.viewDataBinding.bottomNavigation.labelVisibilityMode = 0
                    iconTint?.let { activity.viewDataBinding.bottomNavigation.itemIconTintList = it }
                }
            }
        }
    }
}
