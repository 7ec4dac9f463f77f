/*
 * Shows the annual report card in four lists: grades, conduct, attendance and statistics. The
 * adapters belong to QualificationViewModel. The fragment attaches them, copies each LiveData
 * emission into the matching adapter's items and starts the four loads. The view model calls back
 * through QualificationNavigator to show evaluation dialogs and toasts, to save the downloaded
 * report card and to report a download error.
 */
package pe.com.priririo.cubicol.features.ui.qualification

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import brameto.handlers.QualificationNavigator
import brameto.handlers.QualificationViewModel
import databinding.FragmentQualificationBinding
import network.DownloadResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.qualificationV2.saveReportCard
import pe.com.priririo.cubicol.model.AttendanceAnnualView
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.CompetencyView
import pe.com.priririo.cubicol.model.ConductAnnualView
import pe.com.priririo.cubicol.model.QualificationInternalCourseView
import pe.com.priririo.cubicol.model.StatisticsNoteView
import pe.cubicol.android.colegiomarianosantos.R

/** The annual report card: grades by category and period, conduct, attendance and statistics. */
class QualificationFragment : BaseFragment<FragmentQualificationBinding, QualificationViewModel>(), QualificationNavigator {
    override val myViewModel: QualificationViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_qualification
    override val getBindingVariable = 94

    override fun onFragmentViewReady(view: View) {
        // Set before the loads below, so the view model's callbacks reach this fragment.
        myViewModel.navigator = this
        with(viewDataBinding) {
            // All four lists are vertical.
            listOf(qualifications, conduct, attendance, statistics).forEach { it.layoutManager = LinearLayoutManager(requireContext()) }
            // The adapters live in the view model, so their items survive a new view while the
            // view model lives.
            qualifications.adapter = myViewModel.qualificationAdapter
            conduct.adapter = myViewModel.conductAdapter
            attendance.adapter = myViewModel.attendanceAdapter
            statistics.adapter = myViewModel.statisticsAdapter
            // The result of the download comes back through saveFile or showDownloadError.
            downloadButton.setOnClickListener { myViewModel.downloadQualificationFile() }
            periodsButton.setOnClickListener {
                NavHostFragment.findNavController(this@QualificationFragment).navigate(R.id.qualificationPeriodFragment)
            }
        }
        with(myViewModel) {
            // Each emission replaces the adapter's contents through show; the observers stop when
            // the view is destroyed.
            qualificationLive.observe(viewLifecycleOwner) { show(qualificationAdapter.items, it, qualificationAdapter) }
            conductLive.observe(viewLifecycleOwner) { show(conductAdapter.items, it, conductAdapter) }
            attendanceLive.observe(viewLifecycleOwner) { show(attendanceAdapter.items, it, attendanceAdapter) }
            statisticsLive.observe(viewLifecycleOwner) { show(statisticsAdapter.items, it, statisticsAdapter) }
            // The download button is shown only while this value is true.
            loadingStateLive.observe(viewLifecycleOwner) { viewDataBinding.downloadButton.visibility = if (it) View.VISIBLE else View.GONE }
            // A null index clears the period text; otherwise it is formatted into
            // grades_current_period.
            selectedIndexLive.observe(viewLifecycleOwner) { index ->
                viewDataBinding.periodText.text = index?.let { getString(R.string.grades_current_period, it) }
            }
            // The four loads are started on every view creation.
            loadQualifications()
            loadConduct()
            loadAttendance()
            loadStatistics()
        }
    }

    /**
     * Copies into the list the adapter already holds instead of giving it a new one, then redraws
     * every row.
     */
    private fun <T> show(items: MutableList<T>, list: List<T>, adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>) {
        items.clear()
        items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Each line reads "description: qualification"; a missing qualification shows "-". The items
     * have no click listener, and only the OK button is added.
     */
    private fun showList(title: String?, items: List<CompetencyView>) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(items.map { "${it.description}: ${it.qualification ?: "-"}" }.toTypedArray(), null)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * The loading indicator is handled by the view model.
     */
    override fun setLoading(show: Boolean) = myViewModel.showLoading(show)

    /** A category's evaluations in the current period. */
    override fun onCategorySelected(category: CategoryCourseView, position: Int) =
        myViewModel.qualificationAdapter.onCategoryNoteClick(category, "${myViewModel.selectedIndexLive.value ?: 1}")

    /**
     * The title joins the category and the period, for example "Matemática · 2". This method and
     * showInternalCourseEvaluation both go through showList.
     */
    override fun showEvaluationDialog(category: CategoryCourseView, items: MutableList<CompetencyView>, period: String) =
        showList("${category.description} · $period", items)

    override fun showInternalCourseEvaluation(course: QualificationInternalCourseView, items: MutableList<CompetencyView>, period: String) =
        showList("${course.description} · $period", items)

    /**
     * A missing final grade shows as "-".
     */
    override fun onConductClick(conduct: ConductAnnualView, position: Int) = showToast("${conduct.description}: ${conduct.final ?: "-"}")

    /**
     * Flips the row's expanded flag and redraws only that row, so other rows keep their state.
     */
    override fun onAttendanceClick(attendance: AttendanceAnnualView, position: Int) {
        attendance.isExpanded = !attendance.isExpanded
        myViewModel.attendanceAdapter.notifyItemChanged(position)
    }

    /**
     * A missing value shows as "-".
     */
    override fun onStatisticsClick(statistics: StatisticsNoteView, position: Int) = showToast("${statistics.description}: ${statistics.na ?: "-"}")

    /**
     * Handled by the shared Fragment.saveReportCard extension.
     */
    override fun saveFile(response: DownloadResponse, fileName: String) = saveReportCard(response, fileName)

    /**
     * Shows grades_download_error as a toast.
     */
    override fun showDownloadError() = showToast(getString(R.string.grades_download_error))
}
