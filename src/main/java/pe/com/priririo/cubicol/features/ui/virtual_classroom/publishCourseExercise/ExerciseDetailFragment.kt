/*
 * Shows one exercise passed as an argument. From it the user can answer, write to its forum, join
 * its online class, list class recordings and exams, and open or download files. Static content is
 * filled once from the ExerciseView; recordings and exams arrive through LiveData after a button
 * asks the view model. A click stores a file name in fileName and asks the view model for the
 * body, and onFileDownloaded saves it and opens it by its MIME type. The name must therefore be
 * set before each download starts.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.OwnerClickListener
import app.adapter.PhotoAdapter
import app.adapter.PublishGalleryAdapter
import app.exercise.viewmodel.DetailNavigator
import app.exercise.viewmodel.ExerciseDetailBackCallback
import app.exercise.viewmodel.ExerciseDetailViewModel
import app.files.AttachFileHelper
import databinding.FragmentExerciseDetailBinding
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ClassroomRecordView
import pe.com.priririo.cubicol.model.CourseView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.cubicol.android.colegiomarianosantos.R
import preferences.SecureStorage

/** An exercise: its text, attached and requested files, photos, the answer text, its forum, exams and the class recordings. */
class ExerciseDetailFragment : BaseFragment<FragmentExerciseDetailBinding, ExerciseDetailViewModel>(), DetailNavigator {
    override val myViewModel: ExerciseDetailViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_exercise_detail
    override val getBindingVariable = 94

    private val secure: SecureStorage by inject()
    lateinit var navController: NavController
    lateinit var exercise: ExerciseView
    var course: CourseView? = null
    var isExercise = false
    var period = ""
    var id: String? = null
    /**
     * The name for the next saved download; each click handler sets it before asking for the file.
     */
    private var fileName = ""

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        // Required: if ExerciseBundle is missing, the cast throws.
        exercise = requireArguments().getSerializable("ExerciseBundle") as ExerciseView
        course = requireArguments().getSerializable("teacherBundle") as CourseView?
        secure.setSessionCode(exercise.id)
        secure.setSections(course?.section)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ExerciseDetailBackCallback(this))
        with(viewDataBinding) {
            title.text = exercise.title
            text.text = exercise.text
            attachFiles.layoutManager = LinearLayoutManager(requireContext())
            attachFiles.adapter = myViewModel.attachFilesAdapter
            attachRequests.layoutManager = LinearLayoutManager(requireContext())
            attachRequests.adapter = myViewModel.attachRequestAdapter
            records.layoutManager = LinearLayoutManager(requireContext())
            records.adapter = myViewModel.classroomRecordAdapter
            // Up to four tiles of the photos; a tap lists them all, and a photo opens in the web view.
            gallery.layoutManager = GridLayoutManager(requireContext(), 2)
            gallery.adapter = PublishGalleryAdapter(exercise.photos) { photos.visibility = View.VISIBLE }
            photos.layoutManager = LinearLayoutManager(requireContext())
            // The photo's url is a path; openFile puts the school URL in front of it and opens it
            // in the web view.
            photos.adapter = PhotoAdapter(exercise.photos) { position, list -> openFile(list[position].url) }
            // The answer text is sent as typed, an empty one included.
            sendButton.setOnClickListener { myViewModel.sendHomework(answerInput.text.toString(), false) }
            // The same input box feeds both the answer and the forum post.
            forumButton.setOnClickListener { myViewModel.writeForum(answerInput.text.toString()) }
            // An exercise with an online class (its icon) can join it.
            joinButton.visibility = if (exercise.icon_onlineClass.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A null id is sent as an empty string.
            joinButton.setOnClickListener { myViewModel.loadOnlineClass(exercise.id.orEmpty()) }
            // Recordings are asked for by course, not by exercise; without a course the id is
            // empty.
            recordsButton.setOnClickListener { myViewModel.loadRecords(course?.id.orEmpty()) }
            examButton.setOnClickListener(OwnerClickListener(exercise, 16, this@ExerciseDetailFragment))
        }
        // Attached and requested files come from the exercise itself, with no request made.
        with(myViewModel.attachFilesAdapter) { items.clear(); items.addAll(exercise.attachments); notifyDataSetChanged() }
        with(myViewModel.attachRequestAdapter) { items.clear(); items.addAll(exercise.requests); notifyDataSetChanged() }
        myViewModel.recordClassResult.observe(viewLifecycleOwner) { records ->
            with(myViewModel.classroomRecordAdapter) { items.clear(); items.addAll(records); notifyDataSetChanged() }
            // An empty answer still clears the list before the toast.
            if (records.isEmpty()) showToast("No hay grabaciones")
        }
        myViewModel.vExamSelectResult.observe(viewLifecycleOwner) { exams ->
            showToast(exams.joinToString { it.title.orEmpty() }.ifEmpty { "No hay exámenes" })
        }
    }

    /** Asks for the exams of the exercise's assignment in its period. */
    fun loadAssignmentExams(period: String, idAssign: String?, reload: Boolean) =
        myViewModel.loadExamSelect(GetGalriTiaSelectUseCase.Params(secure.getTeacherId(), secure.getProfileId(), period, idAssign))

    override fun onFileDownloaded(body: ResponseBody) {
        // Copied before the coroutine starts, so a click that changes fileName during the save
        // does not rename this file.
        val name = fileName
        lifecycleScope.launch {
            // A null result from the helper ends the coroutine here without opening anything.
            val file = AttachFileHelper.downloadFile(this, body, requireActivity(), name, "-1") ?: return@launch
            // An unknown extension gives an empty type rather than null.
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension).orEmpty()
            AttachFileHelper.openFile(requireActivity(), requireContext(), type, file.name)
        }
    }

    override fun onAttachFileClick(view: AttachFilesView) {
        // Set before the request, so onFileDownloaded saves the file under this name.
        fileName = view.name.orEmpty()
        myViewModel.downloadFile(view.preview_url.orEmpty())
    }

    /**
     * The school URL and the path are joined as plain strings, so a null path opens the school URL
     * itself.
     */
    override fun openFile(path: String?) = navController.navigate(R.id.webViewFragment, bundleOf("url" to secure.getSchoolUrl() + path.orEmpty()))

    override fun onAttachRequestClick(view: AttachRequestView, position: Int) {
        // No preview_url means nothing can be downloaded yet, and the toast is shown instead of a
        // download.
        if (view.preview_url.isNullOrEmpty()) return showToast("Archivo aún no enviado")
        // The name is the last path segment: ".../files/tarea.pdf" gives "tarea.pdf", and a url
        // with no slash is kept whole.
        fileName = view.preview_url.substringAfterLast('/')
        myViewModel.downloadFile(view.preview_url)
    }

    override fun onClassroomRecordClick(download: Boolean, record: ClassroomRecordView) {
        // Without download the recording opens in the web view; with it, the name is taken from
        // the url before downloadRecord is called.
        if (!download) return openFile(record.url)
        fileName = record.url.orEmpty().substringAfterLast('/')
        myViewModel.downloadRecord(record.url.orEmpty())
    }

    override fun onHomeworkSent() = showToast("Respuesta enviada")

    override fun onHomeworkError(message: String) = showToast(message)

    override fun onFamHomeworkSent() = showToast("Respuesta enviada")

    override fun onFamHomeworkError(message: String) = showToast(message)

    override fun openLink(link: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    override fun showError(message: String) = showToast(message)
}
