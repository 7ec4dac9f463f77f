/*
 * Keeps MainActivity's menu controls in step with navigation. The NavController calls this
 * listener on each destination change, and action picks one of two behaviours. With action 0 it
 * only refreshes menu options on the attendance and publish destinations. With any other action it
 * sets the menu button and label visibility from the destination.
 */
package app.handlers

import android.view.View
import androidx.navigation.NavController
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.colegiomarianosantos.R

/**
 * Destination-change listener for [MainActivity]. [action] selects the body.
 */
class DestinationChangedListener(
    val activity: pe.com.priririo.cubicol.features.ui.main.MainActivity,
    val action: Int,
) : androidx.navigation.NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: androidx.navigation.NavController, destination: androidx.navigation.NavDestination, arguments: android.os.Bundle?) {
        when (action) {
            // Action 0 changes no views here, and other destinations are ignored.
            0 -> {
                if (destination.id == R.id.attendanceFragment2 || destination.id == R.id.publishFragment) {
                    activity.updateMenuOptions()
                }
            }
            else -> {
                // The seven listed fragments show the menu button and label. Any other value also
                // hides the overlay, which this listener never makes visible.
                when (destination.id) {
                    // For example, with action 1, navigating to calendarFragment shows the button
                    // and label. With action 0, that same navigation changes nothing.
                    R.id.attendanceFragment2,
                    R.id.calendarFragment,
                    R.id.classroomFragment,
                    R.id.courierFragment2,
                    R.id.myCalendarEventFragment,
                    R.id.publishFragment,
                    R.id.qualificationFragment2,
                    -> {
                        activity.viewDataBinding.menuButton.visibility = View.VISIBLE
                        activity.viewDataBinding.menuLabel.visibility = View.VISIBLE
                    }
                    else -> {
                        activity.viewDataBinding.menuButton.visibility = View.GONE
                        activity.viewDataBinding.menuLabel.visibility = View.GONE
                        activity.viewDataBinding.menuOverlay.visibility = View.GONE
                    }
                }
            }
        }
    }
}
