package pe.com.priririo.cubicol.features.ui.attendance

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import attendance.AttendanceNavigator
import attendance.AttendanceViewModel
import databinding.FragmentAttendanceBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.AttendanceTypeView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.UnitView
import pe.cubicol.android.colegiomarianosantos.R

/** The student's daily attendance: the count of each state, the records of a period, narrowed by a state picked. */
class AttendanceFragment : BaseFragment<FragmentAttendanceBinding, AttendanceViewModel>(), AttendanceNavigator {
    override val myViewModel: AttendanceViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_attendance
    override val getBindingVariable = 94

    /** The state and the period (its id) the records are narrowed to; empty is any. */
    var state = ""
    var periodId = ""

    override fun onFragmentViewReady(view: View) {
        myViewModel.navigator = this
        with(viewDataBinding) {
            periodsList.layoutManager = LinearLayoutManager(requireContext())
            periodsList.adapter = myViewModel.periodAdapter
            typesList.layoutManager = LinearLayoutManager(requireContext())
            typesList.adapter = myViewModel.attendanceTypeAdapter
            attendanceList.layoutManager = LinearLayoutManager(requireContext())
            attendanceList.adapter = myViewModel.searchAdapter
        }
        with(myViewModel) {
            attendanceStateData.observe(viewLifecycleOwner) {
                attendanceTypeAdapter.items.apply { clear(); addAll(it) }
                attendanceTypeAdapter.notifyDataSetChanged()
            }
            attendanceData.observe(viewLifecycleOwner) {
                searchAdapter.items = it
                searchAdapter.allItems = it
                search()
            }
            isEmpty.observe(viewLifecycleOwner) { viewDataBinding.emptyView.visibility = if (it) View.VISIBLE else View.GONE }
            period.observe(viewLifecycleOwner) {
                periodAdapter.items.apply { clear(); addAll(it.orEmpty()) }
                periodAdapter.notifyDataSetChanged()
                setupActualPeriod()
            }
            loadPeriod()
            loadAttendance()
        }
    }

    private fun search() = myViewModel.filterByQuery("$state#$periodId")

    override fun refresh() = myViewModel.loadAttendance()

    /** Attendance is kept by period: a period's units are not shown. */
    override fun onPeriodsLoaded(units: List<UnitView>) {}

    override fun showAttendance(period: PeriodView) {
        periodId = period.id
        search()
    }

    /** Attendance has no file to download for a period. */
    override fun openPeriod(period: PeriodView, isChecked: Boolean, position: Int) {}

    /** A state picked narrows the records to it; picked again, it is let go. */
    override fun onAttendanceTypeClicked(type: AttendanceTypeView, position: Int) {
        state = if (state == type.state) "" else type.state
        search()
    }

    /** No record matching is said only when there are records (none at all is the empty view's). */
    override fun onSearchChecked(isEmpty: Boolean) {
        viewDataBinding.searchEmptyView.visibility = if (isEmpty && myViewModel.searchAdapter.allItems.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** The records start at the current period. */
    override fun onPeriodSetupFinished() {
        val adapter = myViewModel.periodAdapter
        adapter.selectedPosition = adapter.items.indexOfFirst { it.isActual }
        adapter.notifyDataSetChanged()
        adapter.items.getOrNull(adapter.selectedPosition)?.let(::showAttendance)
    }
}
