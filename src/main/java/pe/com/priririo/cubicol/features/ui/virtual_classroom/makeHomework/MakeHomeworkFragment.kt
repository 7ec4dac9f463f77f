/*
 * Collects a written answer and a list of attachments for one publication, and reports sending or
 * updating through the navigator callbacks. The arguments read in onFragmentViewReady decide
 * whether an existing answer is edited: a non-null answerId sets isEditing. Button taps and
 * activity results go to separate listener and callback objects, each given this fragment and an
 * int code, and they work on its public state (attachType, the image fields, attachments). The
 * four result launchers are properties, so they are registered while the fragment is constructed,
 * as the Activity Result API requires before the fragment is created.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.classroom.homework.AttachResultCallback
import app.classroom.homework.MakeHomeworkBackCallback
import app.classroom.homework.GalleryResultCallback
import app.classroom.homework.HomeworkClickListener
import app.classroom.homework.MakeHomeworkNavigator
import app.classroom.homework.MakeHomeworkViewModel
import app.classroom.homework.SendHomeworkClickListener
import app.classroom.homework.attachments
import app.classroom.homework.refresh
import databinding.MakeHomeworkBinding
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.cubicol.android.colegiomarianosantos.R

/**
 * Writes an answer to a homework (argument "publicationId") with files from the gallery, camera,
 * documents, files or audio; with "answerId" it updates that answer, keeping "editedAttachments".
 */
@Suppress("UNCHECKED_CAST")
class MakeHomeworkFragment : BaseFragment<MakeHomeworkBinding, MakeHomeworkViewModel>(), MakeHomeworkNavigator {
    override val myViewModel: MakeHomeworkViewModel by viewModel()
    override val getLayoutId = R.layout.make_homework
    override val getBindingVariable = 94

    /**
     * Set in onFragmentViewReady; the sent and updated callbacks use it, so they must not arrive
     * before the view is ready.
     */
    lateinit var navController: NavController
    /** 1 gallery, 2 file, 3 document, 4 audio, 5 camera. */
    var attachType = 0
    var imageUri: Uri? = null
    var imagePath: String? = null
    var imageName: String? = null
    /**
     * Kept in the same order as the handler's attachments, because onAttachmentClick removes from
     * the handler by position.
     */
    val attachments = ArrayList<AttachRequestView>()
    var isEditing = false
    var father = ""
    /**
     * The opened answer's files, passed by ReviewHomeworkFragment when editing; null for a new
     * answer.
     */
    var editedAttachments: List<AttachRequestView>? = null
    var answerId: String? = null

    /**
     * Gallery picks come back as a raw ActivityResult. The casts only change the callback's
     * declared type, and the class-level suppress covers them.
     */
    val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), GalleryResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)
    /**
     * TakePicture reports true when the camera wrote to the Uri given at launch, such as one made
     * by createImageUri.
     */
    val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(), GalleryResultCallback(this, 1) as ActivityResultCallback<Boolean>)
    /**
     * Receives the answer to the permission request that attachAudio makes when the permission is
     * not yet held.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), AttachResultCallback(this, 0) as ActivityResultCallback<Boolean>)
    /**
     * A single launcher serves attachFile, attachDocument and attachAudio, so one callback gets
     * all three results; GetContent gives a null Uri when the user backs out.
     */
    private val contentLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(), AttachResultCallback(this, 1) as ActivityResultCallback<Uri?>)

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        with(requireArguments()) {
            // A missing publicationId becomes an empty string, not null.
            father = getString("publicationId").orEmpty()
            answerId = getString("answerId")
            // Unchecked cast; a missing key yields null, which ReviewHomeworkFragment sends for a
            // new answer.
            editedAttachments = get("editedAttachments") as List<AttachRequestView>?
            viewDataBinding.answerEditText.setText(getString("answerText"))
        }
        // Derived after the arguments are read: the edit button in ReviewHomeworkFragment passes
        // the opened answer's code, and the answer button passes null.
        isEditing = answerId != null
        // Bound to viewLifecycleOwner, so the callback is dropped when this view is destroyed and
        // is not added twice when the view is made again.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, MakeHomeworkBackCallback(this))
        with(viewDataBinding) {
            attachmentsList.layoutManager = LinearLayoutManager(requireContext())
            // The view model's handler is both the list's adapter and the list that
            // onAttachmentClick edits.
            attachmentsList.adapter = myViewModel.attachmentsHandler
            // The int tells the shared listener class which button was tapped, so each code has to
            // match what that class expects.
            galleryButton.setOnClickListener(HomeworkClickListener(this@MakeHomeworkFragment, 0))
            attachButton.setOnClickListener(HomeworkClickListener(this@MakeHomeworkFragment, 1))
            documentButton.setOnClickListener(HomeworkClickListener(this@MakeHomeworkFragment, 2))
            fileButton.setOnClickListener(HomeworkClickListener(this@MakeHomeworkFragment, 3))
            backButton.setOnClickListener(HomeworkClickListener(this@MakeHomeworkFragment, 4))
            writeButton.setOnClickListener(SendHomeworkClickListener(this@MakeHomeworkFragment, 0))
            audioButton.setOnClickListener(SendHomeworkClickListener(this@MakeHomeworkFragment, 1))
            cameraButton.setOnClickListener(SendHomeworkClickListener(this@MakeHomeworkFragment, 2))
            sendButton.setOnClickListener(SendHomeworkClickListener(this@MakeHomeworkFragment, 3))
        }
    }

    /**
     * Accepts any MIME type.
     */
    fun attachFile() = contentLauncher.launch("*/*")

    fun attachDocument() = contentLauncher.launch("application/*")

    /** Picks an audio file once the permission to read it is held, else asks for it. */
    fun attachAudio(permission: String) {
        // Checked on every tap, since the user can revoke the permission in the system settings.
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            contentLauncher.launch("audio/*")
        } else {
            permissionLauncher.launch(permission)
        }
    }

    /** A new file for the camera's picture, shared through the FileProvider. */
    fun createImageUri(): Uri {
        // The downloads folder in app-private storage is created on first use, and the millisecond
        // stamp in the name gives each picture its own file.
        val file = File(File(requireContext().filesDir, "downloads").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")
        // Kept for the camera result, which reports success only and not where the file is.
        imagePath = file.absolutePath
        imageName = file.name
        // The authority must match the FileProvider declared in the manifest, and the folder must
        // be among its paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(requireContext(), "pe.cubicol.android.colegiomarianosantos.fileprovider", file)
    }

    /** A tap on a picked file takes it off the answer. */
    override fun onAttachmentClick(item: AttachRequestView, position: Int) {
        // Removed by equality here and by index in the handler; if the two lists ever differ in
        // order, different items leave each one.
        attachments.remove(item)
        myViewModel.attachmentsHandler.attachments.removeAt(position)
        myViewModel.attachmentsHandler.refresh()
    }

    /**
     * navigateUp returns to the screen that opened this one, such as the homework review.
     */
    override fun onHomeworkSent(date: String) {
        showToast("Tarea enviada $date")
        navController.navigateUp()
    }

    override fun showSendError(message: String) = showToast(message)

    /**
     * Same exit as for a new answer, with no date in the message.
     */
    override fun onHomeworkUpdated() {
        showToast("Tarea actualizada")
        navController.navigateUp()
    }

    override fun showUpdateError(message: String) = showToast(message)

    override fun showMessage(message: String) = showToast(message)

    companion object {
        /** The gallery's images. */
        fun createPickIntent(type: Int): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
    }
}
