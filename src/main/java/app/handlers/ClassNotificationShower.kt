/*
 * Used as a String callback: only the exact value "M" opens the new class sheet on the main
 * activity, and null or anything else is ignored.
 */
package app.handlers

import pe.com.priririo.cubicol.features.dialog.newClassNotification.NotClassBottomSheet
import pe.com.priririo.cubicol.features.ui.main.MainActivity

/**
 * Shows the new class notification sheet when the value is "M".
 */
class ClassNotificationShower : Function1<String?, Unit> {
    val activity: MainActivity

    constructor(activity: MainActivity) {
        this.activity = activity
    }

    override fun invoke(p1: String?) {
        if (p1 != null && p1 == "M") {
            // Each match builds a new sheet under the same tag.
            NotClassBottomSheet().show(activity.supportFragmentManager, "MY_NEW_CLASS_NOT_DIALOG_FRAGMENT")
        }
    }
}
