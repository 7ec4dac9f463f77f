/*
 * Runs a forum thread screen. When the view is ready it reads the publishId argument, attaches the
 * view model's adapter to the comment list, wires the back, attach and send buttons, and asks the
 * view model to load the thread. Tapping reply on a comment stores that comment's id as the reply
 * target and changes the input hint. A granted result for request code 777 opens a picker for any
 * file type, and the picked file is copied locally and added to attachments.
 */
package forum

import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.files.FileCopyUtil
import databinding.ForumFragmentBinding
import fileutil.UriFileUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.cubicol.android.colegiomarianosantos.R

/** A forum thread (argument "publishId"): its comments and replies; a reply is written with optional files. */
class ForumFragment : BaseFragment<ForumFragmentBinding, ForumViewModel>(), ForumNavigator {
    override val myViewModel: ForumViewModel by viewModel()
    override val getLayoutId = R.layout.forum_fragment
    override val getBindingVariable = 94

    lateinit var navController: NavController
    /**
     * Set from the arguments in onFragmentViewReady; a missing argument leaves it null, so the
     * thread loads with an empty id.
     */
    val publishId = MutableLiveData<String?>()
    /**
     * resetReplyState replaces this list rather than clearing it, so a reference taken earlier
     * still holds the old files.
     */
    var attachments: MutableList<AttachRequestView>? = mutableListOf()
    var replyParentId: String? = null
    var replyId: String? = null

    private val fileLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        uri?.let {
            // When the copy returns a null path, nothing is added.
            val path = FileCopyUtil.copyUriToFile(requireContext(), it, "") ?: return@let
            attachments?.add(AttachRequestView(path = path,
                name = UriFileUtils.getFileNameWithExtension(requireContext(), it), type = UriFileUtils.getMimeType(requireContext(), it)))
        }
    }

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        publishId.value = requireArguments().getString("publishId")
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ForumBackCallback(this))
        with(viewDataBinding) {
            comments.layoutManager = LinearLayoutManager(requireContext())
            comments.adapter = myViewModel.adapter
            backButton.setOnClickListener { navController.navigateUp() }
            attachButton.setOnClickListener(ForumClickHandler(this@ForumFragment, 0))
            sendButton.setOnClickListener(ForumClickHandler(this@ForumFragment, 1))
        }
        // Both reply ids take the tapped comment's id, and its abrName, empty when null, fills the
        // reply hint.
        myViewModel.adapter.onReplyTarget = { comment ->
            replyParentId = comment.id
            replyId = comment.id
            viewDataBinding.commentInput.hint = getString(R.string.forum_reply, comment.abrName.orEmpty())
        }
        // Runs after the adapter is attached and the reply callback is set.
        myViewModel.loadThread(publishId.value.orEmpty())
    }

    /** After a send: a new comment starts empty, for the thread, with no files. */
    fun resetReplyState() {
        viewDataBinding.commentInput.setText("")
        viewDataBinding.commentInput.setHint(R.string.forum_comment)
        attachments = mutableListOf()
    }

    /**
     * Opens the system content picker for any MIME type; the result arrives in fileLauncher.
     */
    fun onStoragePermissionGranted() = fileLauncher.launch("*/*")

    @Deprecated("The permission request of ForumClickHandler answers here.")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only for code 777 with the first permission granted; an empty results array counts
        // as refused.
        if (requestCode == 777 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) onStoragePermissionGranted()
    }

    override fun showMessage(message: String) = showToast(message)
}
