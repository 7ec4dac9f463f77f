/*
 * Lists the student's virtual exams in three steps: loadPeriods fills the periods list, a picked
 * period calls loadExams and fills the exams list, and a tapped exam calls loadExamSelect, whose
 * result opens the exam sheet. The fragment registers itself as the view model's navigator, so the
 * view model can call back onPeriodSelected and onExamSelected. canShowExamSheet links the tap to
 * its result, so only a result that follows a tap opens a sheet.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.virtualExam

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import bottomsheet.VirtualExamBottomSheet
import databinding.FragmentVirtualExamBinding
import galriTia.GalriTiaNavigator
import galriTia.GalriTiaViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.GalriTiaView
import pe.com.priririo.cubicol.model.PeriodView
import pe.cubicol.android.colegiomarianosantos.R

/** The student's virtual exams: the periods, the exams of the period picked, an exam's attempts in the exam sheet. */
class VirtualExamFragment : BaseFragment<FragmentVirtualExamBinding, GalriTiaViewModel>(), GalriTiaNavigator {
    override val myViewModel: GalriTiaViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_virtual_exam
    override val getBindingVariable = 94

    lateinit var navController: NavController
    /** Set by a tap on an exam, so the sheet opens once for it and not again when the screen comes back. */
    var canShowExamSheet = false

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        // Set before loadPeriods runs, so callbacks from the first load already reach this
        // fragment.
        myViewModel.navigator = this
        with(viewDataBinding) {
            periods.layoutManager = LinearLayoutManager(requireContext())
            periods.adapter = myViewModel.periodAdapter
            exams.layoutManager = LinearLayoutManager(requireContext())
            exams.adapter = myViewModel.examAdapter
        }
        with(myViewModel) {
            vcPeriodResult.observe(viewLifecycleOwner) {
                // A null period list leaves the list empty rather than failing.
                periodAdapter.items.apply { clear(); addAll(it.orEmpty()) }
                periodAdapter.notifyDataSetChanged()
            }
            examResult.observe(viewLifecycleOwner) {
                // The list is replaced whole, so no exams from the previously picked period
                // remain.
                examAdapter.items.apply { clear(); addAll(it) }
                examAdapter.notifyDataSetChanged()
                // The empty view is shown exactly when the picked period has no exams.
                viewDataBinding.emptyView.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            }
            examSelectResult.observe(viewLifecycleOwner) { exams ->
                val exam = exams.firstOrNull()?.takeIf { canShowExamSheet } ?: return@observe
                // Cleared before the sheet is shown, so a later delivery of the same value is
                // ignored.
                canShowExamSheet = false
                // The sheet gets the nav controller so it can navigate on its own. It also gets an
                // empty callback, and the exam travels in its arguments under the key the sheet
                // reads.
                VirtualExamBottomSheet(navController) {}.apply { arguments = bundleOf("BUNDLE_EXAM_OBJECT" to exam) }
                    .show(childFragmentManager, "VIRTUAL_EXAM_BOTTOM_SHEET")
            }
            loadPeriods()
        }
    }

    override fun onPeriodSelected(period: PeriodView) = myViewModel.loadExams(period.id)

    /** The exams have no file to download for a period. */
    override fun onPeriodToggled(period: PeriodView, isChecked: Boolean, position: Int) {}

    override fun onExamSelected(exam: GalriTiaView) {
        // Set before the load starts, so the flag is already true when examSelectResult delivers.
        canShowExamSheet = true
        myViewModel.loadExamSelect(exam)
    }
}
