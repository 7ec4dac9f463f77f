package app.handlers

import android.view.View
import pe.com.priririo.cubicol.features.ui.main.MainActivity

/**
 * Shows the notification badge, writing the count into it when it is positive.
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
            // A count of zero or less still makes the badge visible but keeps its previous text.
            // For example, 3 shows "3", and 0 shows whatever text was there before.
            if (intValue > 0) {
                activity.getViewDataBinding().toolbar.notificationCount.text = intValue.toString()
            }
            activity.getViewDataBinding().toolbar.notificationCount.visibility = View.VISIBLE
        }
    }
}
