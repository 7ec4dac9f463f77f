/*
 * Shows the teacher's answer passed as an argument: its text and files at once, then the content
 * and rubric that loadHomework fetches by the answer's code. Observer, listener and back-callback
 * objects are given this fragment and can reach its public fields, such as rubrics and the back
 * flags. Downloads follow the same path as the homework review. showAttachment asks the view model
 * for the file, and each response is passed to CreateFileFromResponse on the IO dispatcher. The
 * companion's openFile opens myFile.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.classroom.homework.CreateFileFromResponse
import app.classroom.homework.ReviewAnswerBackCallback
import app.classroom.homework.ReviewAnswerClickListener
import app.classroom.homework.ReviewContentObserver
import app.classroom.homework.ReviewTeacherAnswerNavigator
import app.classroom.homework.ReviewTeacherAnswerViewModel
import app.classroom.homework.RubricListObserver
import databinding.ReviewTeacherAnswerBinding
import fileutil.UriFileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.RubricView
import pe.cubicol.android.colegiomarianosantos.R

/** The teacher's answer to one of the user's answers ("teacherAnswerBundle"), its files and rubric. */
@Suppress("UNCHECKED_CAST")
class ReviewTeacherAnswerFragment : BaseFragment<ReviewTeacherAnswerBinding, ReviewTeacherAnswerViewModel>(),
    ReviewTeacherAnswerNavigator {
    override val myViewModel: ReviewTeacherAnswerViewModel by viewModel()
    override val getLayoutId = R.layout.review_teacher_answer
    override val getBindingVariable = 94

    lateinit var navController: NavController
    /** Opened from a course's publication (not from the calendar). */
    var isFromCourse = false
    /**
     * Read-only view of isFromCourse.
     */
    val fromCourse get() = isFromCourse
    /** Back goes to the course or calendar screen itself. */
    var backToOrigin: Boolean? = null
    /** Back goes to the homework publication. */
    var backToReview: Boolean? = null
    fun shouldReturnToDetail() = backToOrigin
    fun shouldReturnToHomework() = backToReview
    /**
     * Null when the argument is absent, and the rubric icon is then hidden.
     */
    var rubrics: ArrayList<RubricView>? = null
    /**
     * Set just before downloadFile is called for the same item.
     */
    lateinit var myAttachSelect: AttachRequestView
    /**
     * Must be assigned before the companion's openFile reads it, or reading the lateinit property
     * throws.
     */
    lateinit var myFile: File

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        // Required: if the argument is missing, the cast throws.
        val answer = requireArguments().get("teacherAnswerBundle") as AnswerTeacherView
        // Only whether exerciseBundle is present is checked, not its value.
        isFromCourse = requireArguments().get("exerciseBundle") != null
        // Always true here, while backToOrigin stays null; the back handlers read both.
        backToReview = true
        rubrics = requireArguments().get("RUBRIC_BUNDLE_KEY") as ArrayList<RubricView>?
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ReviewAnswerBackCallback(this))
        with(viewDataBinding) {
            title.text = requireArguments().getString("RUBRIC_NAME_BUNDLE_KEY")
            answerText.text = answer.answer
            rubricIcon.visibility = if (rubrics.isNullOrEmpty()) View.GONE else View.VISIBLE
            attachments.layoutManager = LinearLayoutManager(requireContext())
            attachments.adapter = myViewModel.attachAdapter
            backButton.setOnClickListener(ReviewAnswerClickListener(this@ReviewTeacherAnswerFragment, 0))
            rubricIcon.setOnClickListener(ReviewAnswerClickListener(this@ReviewTeacherAnswerFragment, 1))
        }
        // The answer's own files show at once, without waiting for loadHomework.
        myViewModel.attachAdapter.replaceFiles(answer.answerItems.orEmpty())
        myViewModel.textData.observe(viewLifecycleOwner, ReviewContentObserver(this))
        myViewModel.mainData.observe(viewLifecycleOwner, RubricListObserver(this))
        myViewModel.responseData.observe(viewLifecycleOwner) { response ->
            lifecycleScope.launch(Dispatchers.IO) { CreateFileFromResponse(this@ReviewTeacherAnswerFragment, response).run() }
        }
        // A null answer code is sent as an empty string.
        myViewModel.loadHomework(answer.answerCode.orEmpty())
    }

    /**
     * Null content loads an empty page.
     */
    fun displayContent(content: String?) =
        viewDataBinding.webView.loadDataWithBaseURL(null, content.orEmpty(), "text/html", "utf-8", null)

    override fun showAttachment(view: AttachRequestView) {
        myAttachSelect = view
        myViewModel.downloadFile(view)
    }

    companion object {
        fun openFile(fragment: ReviewTeacherAnswerFragment) = UriFileUtils.openFile(fragment.requireActivity(), fragment.myFile)
    }
}
