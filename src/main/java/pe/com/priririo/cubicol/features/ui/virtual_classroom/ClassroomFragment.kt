package pe.com.priririo.cubicol.features.ui.virtual_classroom

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CourseAdapter
import databinding.FragmentClassroomBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.cubicol.android.colegiomarianosantos.R

/** The virtual classroom: the student's courses; a tap opens the course at a unit picked. */
class ClassroomFragment : BaseFragment<FragmentClassroomBinding, ClassroomViewModel>() {
    override val myViewModel: ClassroomViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_classroom
    override val getBindingVariable = 94

    /** A course opens at a unit of its period, picked among copies of the period's units; a period not known opens the course. */
    val adapter = CourseAdapter(mutableListOf()) { course ->
        val period = myViewModel.periods.value?.firstOrNull { it.id == course.period }
            ?: return@CourseAdapter NavHostFragment.findNavController(this).navigate(R.id.courseDetailFragment, bundleOf("teacherBundle" to course))
        NavHostFragment.findNavController(this).navigate(R.id.chooseUnitDialogFragment,
            bundleOf("UnitsKey" to ArrayList(period.units.map { it.copy() }), "PeriodKey" to period, "teacherBundle" to course))
    }

    override fun onFragmentViewReady(view: View) {
        viewDataBinding.courses.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.courses.adapter = adapter
        myViewModel.courses.observe(viewLifecycleOwner) { courses ->
            adapter.items.clear()
            adapter.items.addAll(courses)
            adapter.notifyDataSetChanged()
            viewDataBinding.emptyView.visibility = if (courses.isEmpty()) View.VISIBLE else View.GONE
        }
        myViewModel.loadCourses()
    }
}
