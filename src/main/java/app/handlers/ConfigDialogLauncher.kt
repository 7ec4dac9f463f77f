/*
 * Used as a Boolean callback: false opens the notification configuration dialog on the main
 * activity, and true does nothing.
 */
package app.handlers

import androidx.fragment.app.DialogFragment
import hh.ConfigNotyDialogFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity

/**
 * Opens the notification configuration dialog when the value is false.
 */
class ConfigDialogLauncher : Function1<Boolean, Unit> {
    val activity: MainActivity

    constructor(activity: MainActivity) {
        this.activity = activity
    }

    override fun invoke(p1: Boolean) {
        if (!p1) {
            val dialog: DialogFragment = ConfigNotyDialogFragment()
            // Back press and outside taps do not dismiss it.
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "MY_CONFIG_NOTY_DIALOG_FRAGMENT")
        }
    }
}
