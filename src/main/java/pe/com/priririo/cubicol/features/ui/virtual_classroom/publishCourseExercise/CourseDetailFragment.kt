/*
 * Shows a course's sessions and, for the session picked, its publications. The course and period
 * come from the arguments. loadSession runs only while the view model has no session, so a view
 * made again after going back reuses the loaded data. When sessions arrive, selection is reset to
 * the first one and, through the view model, selectFirstSession loads its publications. A tapped
 * publication is routed by its type to the exam request, the homework review, the forum or the
 * exercise detail. Tint binders and the exam observer are given this fragment.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.exercise.viewmodel.CourseColorTintBinder
import app.exercise.viewmodel.CourseDetailBackCallback
import app.exercise.viewmodel.CourseNavigator
import app.exercise.viewmodel.DualTintBinder
import app.exercise.viewmodel.ExamListObserver
import app.exercise.viewmodel.ExerciseCourseViewModel
import app.exercise.viewmodel.ListTintBinder
import databinding.FragmentCourseDetailBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.CategoryView
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.PeriodView
import pe.com.priririo.cubicol.model.UnitView
import pe.cubicol.android.colegiomarianosantos.R
import preferences.SecureStorage

/** A course: its sessions in the period and the publications of the session picked. */
class CourseDetailFragment : BaseFragment<FragmentCourseDetailBinding, ExerciseCourseViewModel>(), CourseNavigator {
    override val myViewModel: ExerciseCourseViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_course_detail
    override val getBindingVariable = 94

    private val secure: SecureStorage by inject()
    lateinit var navController: NavController
    var course: CourseView? = null
    var courseColor: String? = null
    /**
     * The PeriodKey period's id when one is given, otherwise the course's period; openExam
     * overwrites it with the exercise's period.
     */
    var period: String? = null
    var idAssign: String? = null
    var canShowExamSheet = false

    /**
     * Lets helpers that hold only this fragment reach the injected storage.
     */
    fun getAppPreferences() = secure

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        // A missing key leaves course null, and the ids sent below then fall back to empty
        // strings.
        course = requireArguments().getSerializable("teacherBundle") as CourseView?
        courseColor = course?.color
        // When opened without PeriodKey, as ClassroomFragment does when no period matches, the
        // course's own period is used.
        period = (requireArguments().getSerializable("PeriodKey") as PeriodView?)?.id ?: course?.period
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, CourseDetailBackCallback(this))
        with(viewDataBinding) {
            // Nulls are left out: a course "Math" with unit "Unit 1" reads "Math · Unit 1", and
            // with no unit just "Math".
            courseName.text = listOfNotNull(course?.name, (requireArguments().getSerializable("UnitKey") as UnitView?)?.name).joinToString(" · ")
            sessions.layoutManager = LinearLayoutManager(requireContext())
            sessions.adapter = myViewModel.sessionAdapter
            publications.layoutManager = LinearLayoutManager(requireContext())
            publications.adapter = myViewModel.exerciseAdapter
        }
        myViewModel.courseColor.observe(viewLifecycleOwner, CourseColorTintBinder(this))
        myViewModel.primaryColor.observe(viewLifecycleOwner, DualTintBinder(this))
        myViewModel.secondaryColor.observe(viewLifecycleOwner, ListTintBinder(this))
        myViewModel.sessionData.observe(viewLifecycleOwner) { sessions ->
            // The sessions kept come again to a view made anew: the session picked stays.
            if (sessions == myViewModel.sessionAdapter.items) return@observe
            myViewModel.sessionAdapter.items.clear()
            myViewModel.sessionAdapter.items.addAll(sessions)
            // Reset before selectFirstSessionLater, so selectFirstSession can tell whether the
            // user picked another session in between.
            myViewModel.sessionAdapter.selectedPosition = 0
            myViewModel.sessionAdapter.notifyDataSetChanged()
            // With no sessions, nothing is selected and no publications are asked for.
            if (sessions.isNotEmpty()) myViewModel.selectFirstSessionLater()
        }
        myViewModel.publishData.observe(viewLifecycleOwner) { publications ->
            myViewModel.exerciseAdapter.items.clear()
            myViewModel.exerciseAdapter.items.addAll(publications)
            myViewModel.exerciseAdapter.notifyDataSetChanged()
        }
        myViewModel.loadingData.observe(viewLifecycleOwner) { empty ->
            viewDataBinding.emptyView.setText(R.string.course_no_publications)
            viewDataBinding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
        }
        // The last exams come again to a view made anew: the sheet shows only for an exam the user opens.
        canShowExamSheet = false
        myViewModel.galriTiaData.observe(viewLifecycleOwner, ExamListObserver(this)::invoke)
        // sessionLive is held by the view model across views, so this load runs once per view
        // model, not once per view.
        if (myViewModel.sessionLive.value == null) myViewModel.loadSession(course?.id.orEmpty(), period.orEmpty(), course?.section, null)
    }

    override fun showLinkError(message: String) = showToast(message)

    override fun openClassLink(link: String, type: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /** The first session, unless the user picked another since the answer. */
    override fun selectFirstSession() {
        // With no sessions, firstOrNull yields null and nothing is loaded.
        if (myViewModel.sessionAdapter.selectedPosition == 0) myViewModel.sessionAdapter.items.firstOrNull()?.let { onSessionSelected(it) }
    }

    override fun showNoSessions() {
        viewDataBinding.emptyView.setText(R.string.course_no_sessions)
        viewDataBinding.emptyView.visibility = View.VISIBLE
    }

    /**
     * Between calls only the session's id changes; the other filters are the course's id and
     * section, with nulls for the rest.
     */
    override fun onSessionSelected(category: CategoryView) =
        myViewModel.loadPublish(course?.id.orEmpty(), course?.section, null, category.id, null)

    override fun onSessionMenuSelected(category: CategoryView, resume: String?) {
        // A null resume shows a dialog with only the title and the button.
        AlertDialog.Builder(requireContext()).setTitle(category.name).setMessage(resume).setPositiveButton("Aceptar", null).show()
    }

    override fun onExerciseSelected(exercise: ExerciseView) {
        // Types are matched exactly and case-sensitively; any other value, null included, opens
        // the exercise detail with the course.
        if (exercise.type == "examen") return openExam(exercise)
        // A homework to hand in (trabajo) opens its review, a forum its thread.
        if (exercise.type == "trabajo") return navController.navigate(R.id.reviewHomeworkFragment, bundleOf("exerciseBundle" to exercise))
        if (exercise.type == "foro") return navController.navigate(R.id.forumFragment, bundleOf("publishId" to exercise.id))
        navController.navigate(R.id.exerciseDetailFragment, bundleOf("ExerciseBundle" to exercise, "teacherBundle" to course))
    }

    /** The exams of an exam publication's assignment, shown in the exam sheet. */
    private fun openExam(exercise: ExerciseView) {
        // Set first, so that the exam answer that follows may show the sheet.
        canShowExamSheet = true
        // Overwrites the course's period with the exercise's, and later reads of period get this
        // value.
        period = exercise.period
        idAssign = exercise.idAssign
        // The loading state is turned on before the request starts.
        myViewModel.showLoading(true)
        val params = GetGalriTiaSelectUseCase.Params(secure.getTeacherId(), secure.getProfileId(), period, idAssign)
        // Runs in lifecycleScope, which cancels the request if the fragment is destroyed.
        lifecycleScope.launch { myViewModel.loadGalriTiaSelect(params) }
    }

    override fun onLinkSelected(id: String) {
        // The link is looked up by id among the publications now listed; an id that is not there,
        // or an empty link, gives the toast.
        val link = myViewModel.exerciseAdapter.items.firstOrNull { it.id == id }?.link
        if (link.isNullOrEmpty()) showToast("Enlace no valido") else navController.navigate(R.id.webViewFragment, bundleOf("url" to link))
    }
}
