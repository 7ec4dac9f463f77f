/*
 * Shows one virtual exam in a bottom sheet. The exam read from the arguments fills the title, a
 * course and date line, and a list of attempts. Tapping an attempt's result closes the sheet first
 * and then navigates with the NavController passed in. Every dismissal, whether it comes from that
 * tap, the close button or the user, then calls onClose.
 */
package bottomsheet

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GalriTiaAttemptAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import pe.com.priririo.cubicol.model.GalriTiaSelectView
import pe.cubicol.android.colegiomarianosantos.R
import preferences.SecureStorage

/** A virtual exam of a course (argument BUNDLE_EXAM_OBJECT): its dates and attempts, whose results open in the web view (answers in their own screen). */
class VirtualExamBottomSheet(private val navController: NavController, private val onClose: () -> Unit) : BottomSheetDialogFragment() {
    /**
     * Koin resolves this lazily on first use, which happens in onViewCreated.
     */
    private val secure: SecureStorage by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_virtual_exam, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument must be present and hold a GalriTiaSelectView. requireArguments throws when
        // there are no arguments, and the cast throws when the value is missing or of another
        // type.
        val exam = requireArguments().getSerializable("BUNDLE_EXAM_OBJECT") as GalriTiaSelectView
        view.findViewById<TextView>(R.id.examTitle)!!.text = exam.title
        // Missing parts show as empty. For example, course null, start "01/03" and end null give
        // ": 01/03 - ".
        view.findViewById<TextView>(R.id.examDates)!!.text = "${exam.course.orEmpty()}: ${exam.dateStart.orEmpty()} - ${exam.dateEnd.orEmpty()}"
        view.findViewById<RecyclerView>(R.id.attempts)!!.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter gets the stored primary background color, or #1E3A8A when that is empty.
            // Its lambda receives the result url of the tapped attempt.
            adapter = GalriTiaAttemptAdapter(exam.attempts, secure.getPrimaryBackgroundColor().ifEmpty { "#1E3A8A" }) { url ->
                dismiss()
                // A result link that names an attempt's answers is read with the session; any other opens in the web view.
                if (Uri.parse(url).getQueryParameter("answerId") != null) navController.navigate(R.id.showAnswerExamFragment, bundleOf("url" to url))
                else navController.navigate(R.id.webViewFragment, bundleOf("url" to secure.getSchoolUrl() + url))
            }
        }
        view.findViewById<View>(R.id.closeButton)!!.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs after the dialog's own dismiss handling, so the caller is told of each close,
        // however it happened.
        onClose()
    }
}
