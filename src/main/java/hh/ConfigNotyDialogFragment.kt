/*
 * Builds a one-button alert from string resources, and only pressing accept calls hideNotifyDialog
 * on SecureStorage.
 */
package hh

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import org.koin.android.ext.android.inject
import pe.cubicol.android.colegiomarianosantos.R
import preferences.SecureStorage

/** Tells where the notifications are set up; once accepted it is not shown again. */
class ConfigNotyDialogFragment : DialogFragment() {
    /**
     * Injected lazily from Koin, so the coreModule instance is resolved only when accept is first
     * pressed; cancelling with back or an outside touch writes nothing.
     */
    private val secure: SecureStorage by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.notify_title)
            .setMessage(R.string.notify_message)
            .setPositiveButton(R.string.notify_accept) { _, _ -> secure.hideNotifyDialog() }
            .create()
}
