/*
 * Shows a homework's rubric as a plain list in an AlertDialog with a single close button.
 */
package rubric

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import pe.com.priririo.cubicol.model.RubricView

/** The rubric of a homework (argument "RUBRIC_BUNDLE_KEY"): each criterion with its level and score. */
class RubricDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment must have arguments, or requireArguments throws. A missing list gives an
        // empty dialog, and elements that are not RubricView are dropped. Each row reads as
        // criterion, then level, then score in parentheses, with null parts shown as empty text.
        val rubrics = (requireArguments().get("RUBRIC_BUNDLE_KEY") as List<*>?).orEmpty().filterIsInstance<RubricView>()
        return AlertDialog.Builder(requireContext())
            .setTitle("Rúbrica")
            .setItems(rubrics.map { "${it.criterion.orEmpty()}: ${it.level.orEmpty()} (${it.score.orEmpty()})" }.toTypedArray(), null)
            .setPositiveButton("Cerrar", null)
            .create()
    }
}
