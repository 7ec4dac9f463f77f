package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

object DialogHelper {
    private const val TITLE = "title"
    private const val MESSAGE = "message"
    private const val ONLY_ACCEPT = "onlyAcceptOption"

    /**
     * A dialog with title, message and an "Aceptar" button that runs onAccept, plus "Cancelar"
     * unless onlyAcceptOption. Either button closes it.
     */
    fun createDialog(
        title: String,
        message: String,
        onlyAcceptOption: Boolean,
        onAccept: () -> Unit
    ): DialogFragment = MessageDialog().apply {
        arguments = bundleOf(TITLE to title, MESSAGE to message, ONLY_ACCEPT to onlyAcceptOption)
        this.onAccept = onAccept
    }

    class MessageDialog : DialogFragment() {
        // Not kept in the arguments: a dialog recreated by the system only closes on Aceptar.
        var onAccept: (() -> Unit)? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val args = requireArguments()
            val builder = AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TITLE))
                .setMessage(args.getString(MESSAGE))
                .setPositiveButton("Aceptar") { _, _ -> onAccept?.invoke() }
            if (!args.getBoolean(ONLY_ACCEPT)) builder.setNegativeButton("Cancelar", null)
            return builder.create()
        }
    }
}
