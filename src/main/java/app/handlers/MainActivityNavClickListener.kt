/*
 * Handles taps on MainActivity navigation controls, with action choosing the behaviour. Action 0
 * opens the compose screen for a new message, action 1 opens notification settings, and every
 * other value toggles the menu.
 */
package app.handlers

import android.view.View
import extensions.Extensions
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.EmailView
import pe.cubicol.android.colegiomarianosantos.R

class MainActivityNavClickListener(
    val activity: MainActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // This is a blank draft. Only usuario is filled, with the stored user id as
                // text. Every other text field is empty and selected is false.
                val emailView = EmailView(
                    "", "", "", "", "", "", "", "", "", "",
                    activity.myViewModel.secureStorage.getUserId().toString(),
                    "", "", "", false,
                )
                // composeReplyFragment receives these pairs as its navigation arguments: the
                // new-message flag and the blank draft.
                val bundle = Extensions.bundleOf(
                    "isNewMessageBundle" to true,
                    "EmailBundleKey" to emailView,
                    "isNewMessageBundle" to true,
                )
                activity.navController.navigate(R.id.composeReplyFragment, bundle)
                // The menu closes only after navigation has been requested.
                activity.closeMenu()
            }
            1 -> {
                activity.navController.navigate(R.id.configNotFragment)
                activity.closeDrawer()
                // Asks the activity to use the slide-right-in and slide-left-out animation pair
                // for this transition.
                activity.overridePendingTransition(R.anim.transition_slide_right_in, R.anim.transition_slide_left_out)
            }
            else -> {
                activity.toggleMenu()
            }
        }
    }
}
