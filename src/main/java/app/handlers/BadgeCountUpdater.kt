package app.handlers

import android.view.View
import pe.com.priririo.cubicol.features.ui.main.MainActivity

/**
 * Shows the notification badge with the count when it is positive, and hides it otherwise.
 */
class BadgeCountUpdater : Function1<Int?, Unit> {
    val activity: MainActivity

    constructor(activity: MainActivity) {
        this.activity = activity
    }

    override fun invoke(p1: Int?) {
        val number = p1
        // A null count leaves the badge untouched.
        if (number != null) {
            val intValue = number.toInt()
            // For example, 3 shows "3", and 0 hides the badge.
            if (intValue > 0) {
                activity.viewDataBinding.toolbar.notificationCount.text = intValue.toString()
            }
            activity.viewDataBinding.toolbar.notificationCount.visibility = if (intValue > 0) View.VISIBLE else View.GONE
        }
    }
}
