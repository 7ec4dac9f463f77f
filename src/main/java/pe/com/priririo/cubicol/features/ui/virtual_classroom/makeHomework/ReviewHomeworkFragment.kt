/*
 * Shows one homework publication and the user's answers, which listHomework loads after every
 * observer is attached. Each part of the screen follows its own LiveData in the view model, so
 * where one observer reads another value, the order in which they are posted matters. Opening an
 * answer stores its code, text and files in fields and shows the popup. The answer and edit
 * buttons then go to MakeHomeworkFragment, passing those fields as arguments. Files are downloaded
 * by the view model, and when status changes the body is handled on the IO dispatcher;
 * openCreatedFile opens myFile.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.classroom.homework.BackPressCallback
import app.classroom.homework.ConsoleErrorChromeClient
import app.classroom.homework.HomeworkReviewClickListener
import app.classroom.homework.ReviewHomeworkNavigator
import app.classroom.homework.ReviewHomeworkViewModel
import app.classroom.homework.createFileCoroutine
import databinding.ReviewHomeworkBinding
import fileutil.UriFileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.RubricView
import pe.cubicol.android.colegiomarianosantos.R
import preferences.SecureStorage

/**
 * A homework publication (argument "exerciseBundle"): its texts, dates, state, files and the
 * user's answers; an answer opens in a popup, from where the teacher's answer or an edit follows.
 */
class ReviewHomeworkFragment : BaseFragment<ReviewHomeworkBinding, ReviewHomeworkViewModel>(), ReviewHomeworkNavigator {
    override val myViewModel: ReviewHomeworkViewModel by viewModel()
    override val getLayoutId = R.layout.review_homework
    override val getBindingVariable = 94

    lateinit var navController: NavController
    /**
     * Set just before downloadFile is called, so it names the item whose download is in progress.
     */
    lateinit var myAttachSelect: AttachFilesView
    /**
     * Must be assigned before openCreatedFile runs, or reading the lateinit property throws.
     */
    lateinit var myFile: File
    /**
     * Null until an answer is opened; until then the edit button passes null, and
     * MakeHomeworkFragment treats the screen as a new answer.
     */
    var answerCode: String? = null
    var answerDetail: String? = null
    var answerItems: ArrayList<AttachRequestView>? = null
    var exerciseView: ExerciseView? = null
    var rubricList: ArrayList<RubricView>? = null
    var rubricPeriod: String? = null
    var rubricName: String? = null
    /**
     * Sent to MakeHomeworkFragment only when editing.
     */
    private var answerText = ""

    /**
     * An empty string when no exercise was passed; every view model call here uses this value.
     */
    private val idPub get() = exerciseView?.id.orEmpty()

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        // A missing argument gives null, and idPub then becomes an empty string.
        exerciseView = requireArguments().get("exerciseBundle") as ExerciseView?
        rubricPeriod = exerciseView?.period
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))
        with(viewDataBinding) {
            webView.webChromeClient = ConsoleErrorChromeClient(this@ReviewHomeworkFragment)
            files.layoutManager = LinearLayoutManager(requireContext())
            // Publication files and answers use two separate adapters held by the view model.
            files.adapter = myViewModel.rubricDialogAdapter
            answers.layoutManager = LinearLayoutManager(requireContext())
            answers.adapter = myViewModel.archivosTarea
            closePopupButton.setOnClickListener(HomeworkReviewClickListener(this@ReviewHomeworkFragment, 0))
            seeAnswerButton.setOnClickListener(HomeworkReviewClickListener(this@ReviewHomeworkFragment, 1))
            answerButton.setOnClickListener { makeHomework(null) }
            editAnswerButton.setOnClickListener { makeHomework(answerCode) }
            // Changes the publication's state; onEditSuccess then reloads it.
            verifyButton.setOnClickListener { myViewModel.editHomework(idPub, true) }
        }
        with(myViewModel) {
            // The name is also kept in rubricName.
            publicationName.observe(viewLifecycleOwner) { viewDataBinding.title.text = it; rubricName = it }
            completedEntries.observe(viewLifecycleOwner) { viewDataBinding.author.text = it }
            detailEntry.observe(viewLifecycleOwner) { viewDataBinding.detail.text = it }
            // With a null base URL, relative links and images in the HTML have nothing to resolve
            // against.
            detalleTareaHTML.observe(viewLifecycleOwner) { viewDataBinding.webView.loadDataWithBaseURL(null, it, "text/html", "utf-8", null) }
            // Reads fechaEntrega's current value only when timeLimit changes, so fechaEntrega has
            // to be posted first. If it is null, the text starts with " - ", for example " -
            // 23:59".
            timeLimit.observe(viewLifecycleOwner) { viewDataBinding.dates.text = "${fechaEntrega.value.orEmpty()} - $it" }
            completos.observe(viewLifecycleOwner) { viewDataBinding.state.text = it }
            resultPromedio.observe(viewLifecycleOwner) {
                // Null or empty parts are dropped. With fechaRespuesta null, feedback "Bien" and a
                // result of "18", the text is "Bien" and "18" on two lines. The text is rebuilt
                // only when resultPromedio changes.
                viewDataBinding.feedback.text = listOf(fechaRespuesta.value, feedback.value, it).filter { !it.isNullOrEmpty() }.joinToString("\n")
            }
            // The whole list is replaced and redrawn on each post.
            listAttach.observe(viewLifecycleOwner) { with(rubricDialogAdapter) { items.clear(); items.addAll(it); notifyDataSetChanged() } }
            teacherAnswer.observe(viewLifecycleOwner) { archivosTarea.replaceItems(it) }
            rubric.observe(viewLifecycleOwner) { rubricList = it }
            // The body is handled off the main thread, and lifecycleScope cancels that work if the
            // fragment is destroyed.
            status.observe(viewLifecycleOwner) { body ->
                lifecycleScope.launch(Dispatchers.IO) { createFileCoroutine(this@ReviewHomeworkFragment, body) }
            }
            // Asks for the publication; the observers above receive its parts.
            listHomework(idPub)
        }
    }

    /** To the answer screen: a new answer, or the edit of answerId with its text and files. */
    private fun makeHomework(answerId: String?) {
        // For a new answer the text and files are sent as null, so the answer screen starts empty.
        navController.navigate(
            R.id.makeHomeworkFragment,
            bundleOf("publicationId" to idPub, "answerId" to answerId, "answerText" to answerText.takeIf { answerId != null },
                "editedAttachments" to answerItems.takeIf { answerId != null })
        )
    }

    fun openCreatedFile() = UriFileUtils.openFile(requireActivity(), myFile)

    override fun openAttachFile(item: AttachFilesView) {
        // Remembered before the download starts, so the item is at hand when the file arrives.
        myAttachSelect = item
        myViewModel.downloadFile(item)
    }

    override fun openUrl(url: String?) {
        // SecureStorage is fetched from Koin on every call. The base URL and the path are joined
        // as plain strings, so a null url opens the base URL alone.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(get<SecureStorage>().getUrlPrin() + url.orEmpty())))
    }

    override fun openAnswer(item: AnswerTeacherView) {
        // Kept for the edit button, which hands these values to makeHomework.
        answerCode = item.answerCode
        answerDetail = item.answerDetail
        answerItems = item.answerItems
        answerText = item.answer
        viewDataBinding.answerInput.setText(item.answer)
        // The popup and its overlay are shown together.
        viewDataBinding.popupLayout.visibility = View.VISIBLE
        viewDataBinding.popupOverlay.visibility = View.VISIBLE
    }

    override fun onEditSuccess() {
        showToast("Estado de tarea actualizado")
        // Reloads the publication so that its new state appears.
        myViewModel.listHomework(idPub)
    }

    override fun showError(message: String) = showToast(message)
}
