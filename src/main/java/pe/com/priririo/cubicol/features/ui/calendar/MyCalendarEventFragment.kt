/*
 * Shows the calendar as a horizontal strip of days and, for the picked day, an attendance line and
 * lists of activities, publications and exams. The view model fills the strip through
 * markerEvents; a tap or an automatic pick goes through CalendarDayAdapter.select to
 * onDaySelected, which splits the day's publications into exams and others and redraws the
 * attendance line from the last attendance list received. A tap on a publication or an exam asks
 * the view model to load it, and the exam observer opens a sheet only while canShowExamSheet is
 * set.
 */
package pe.com.priririo.cubicol.features.ui.calendar

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import bottomsheet.VirtualExamBottomSheet
import calendar.CalendarNavigator
import calendar.CalendarViewModel
import calendar.MyCalendarEventObserver
import databinding.FragmentMyCalendarEventBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.CalendarAttendanceView
import pe.com.priririo.cubicol.model.CalendarDayView
import pe.com.priririo.cubicol.model.CalendarPublicationView
import pe.cubicol.android.colegiomarianosantos.R

/** My calendar (a family's: the shown child's): the days with events; the day picked shows its attendance, activities, publications and exams. */
class MyCalendarEventFragment : BaseFragment<FragmentMyCalendarEventBinding, CalendarViewModel>(), CalendarNavigator {
    override val myViewModel: CalendarViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_my_calendar_event
    override val getBindingVariable = 94

    /**
     * Set at the start of onFragmentViewReady; the exam sheet is built with it, so it must not be
     * read earlier.
     */
    lateinit var navController: NavController
    /** Publications handed on since the last tap of one (MyCalendarEventObserver acts on the first). */
    var contador = 0
    /**
     * Set by an exam tap and cleared after every galriTiaSelect emission, so a value LiveData
     * redelivers to a new observer does not reopen the sheet.
     */
    var canShowExamSheet = false
    /**
     * The last list received, kept so a change of day can show its attendance without a reload.
     */
    private var attendance: List<CalendarAttendanceView> = emptyList()
    val dayAdapter = CalendarDayAdapter(arrayListOf()) { onDaySelected(it) }

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        with(viewDataBinding) {
            days.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            days.adapter = dayAdapter
            activities.layoutManager = LinearLayoutManager(requireContext())
            activities.adapter = myViewModel.activitiesAdapter
            publications.layoutManager = LinearLayoutManager(requireContext())
            publications.adapter = myViewModel.publicationsAdapter
            exams.layoutManager = LinearLayoutManager(requireContext())
            exams.adapter = myViewModel.examsAdapter
        }
        myViewModel.markerEvents.observe(viewLifecycleOwner) { days ->
            dayAdapter.items.apply { clear(); addAll(days) }
            dayAdapter.notifyDataSetChanged()
            showEmptyState(days.isEmpty())
            // Only a non-empty strip asks the view model for an automatic pick.
            if (days.isNotEmpty()) myViewModel.autoSelectLastDay()
        }
        myViewModel.attendance.observe(viewLifecycleOwner) {
            attendance = it
            showAttendance()
        }
        myViewModel.publishForACourse.observe(viewLifecycleOwner, MyCalendarEventObserver(this)::invoke)
        // Only the first exam of the emitted list is shown.
        myViewModel.galriTiaSelect.observe(viewLifecycleOwner) { exams ->
            val exam = exams.firstOrNull()
            if (canShowExamSheet && exam != null) {
                VirtualExamBottomSheet(navController) {}.apply { arguments = bundleOf("BUNDLE_EXAM_OBJECT" to exam) }
                    .show(childFragmentManager, "VIRTUAL_EXAM_BOTTOM_SHEET")
            }
            // Cleared even when no sheet opened, so only the emission after an exam tap can open
            // one.
            canShowExamSheet = false
        }
        // Loading starts only after every observer is in place.
        myViewModel.getMyCalendar()
    }

    private fun onDaySelected(day: CalendarDayView) {
        // Publications typed "examen" go to the exam list, the rest to the publications list:
        // types examen, tarea, examen give 2 exams and 1 publication.
        val (exams, publications) = day.publications.partition { it.type == "examen" }
        myViewModel.updateActivities(day.activities)
        myViewModel.updatePublications(publications)
        myViewModel.examsAdapter.items.apply { clear(); addAll(exams) }
        myViewModel.examsAdapter.notifyDataSetChanged()
        // select sets selectedPosition before calling back here, so showAttendance finds this day.
        showAttendance()
    }

    /** The attendance taken on the day picked, in its state's colour (the default one if it has none); none hides it. */
    private fun showAttendance() {
        val day = dayAdapter.items.getOrNull(dayAdapter.selectedPosition)
        val record = attendance.firstOrNull { it.date == day?.date }
        with(viewDataBinding.attendanceText) {
            visibility = if (record == null) View.GONE else View.VISIBLE
            // The text is set even while hidden, with an empty state when there is no record.
            text = getString(R.string.calendar_attendance, record?.state.orEmpty())
            setTextColor(record?.color?.let { Color.parseColor(it) } ?: ContextCompat.getColor(requireContext(), R.color.black))
        }
    }

    override fun onPublicationClick(item: CalendarPublicationView, position: Int) {
        myViewModel.publicationsAdapter.selectedPosition = position
        myViewModel.publicationsAdapter.refresh()
        // Reset before loading so the count starts at zero when the new publications arrive.
        contador = 0
        myViewModel.loadPublishForACourse(item)
    }

    override fun showMessage(message: String) = showToast(message)

    override fun onExamClick(item: CalendarPublicationView) {
        // Set before loading so the emission this load causes may open the sheet.
        canShowExamSheet = true
        myViewModel.loadGalriTiaSelect(item)
    }

    override fun showEmptyState(show: Boolean) {
        viewDataBinding.emptyView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * On an empty strip lastIndex is -1, so nothing is highlighted and no day is reported.
     */
    override fun selectLastDay() = dayAdapter.select(dayAdapter.items.lastIndex)
}
