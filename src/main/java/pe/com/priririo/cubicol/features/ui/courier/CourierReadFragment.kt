/*
 * Shows one message through CourierReadViewModel. The EmailView argument gives the id, loadMessage
 * fetches the message, and readTransformed fills the text fields and the attachment list. The last
 * message read is kept in courierV for reply, so reply throws if it runs before a message arrives.
 * Tapping an attachment stores it in myAttachSelect and starts a download observed by
 * ReadAttachDownloader. A preview loads in the web view using the view model's base URL.
 */
package pe.com.priririo.cubicol.features.ui.courier

import android.view.View
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CourierAttachAdapter
import app.courier2.CourierReadClickListener
import app.courier2.CourierReadMenuListener
import app.courier2.CourierReadNavigator
import app.courier2.CourierReadViewModel
import app.courier2.ReadAttachDownloader
import app.courier2.ReadBackPressedCallback
import databinding.FragmentCourierReadBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.CourierAttachView
import pe.com.priririo.cubicol.model.CourierReadView
import pe.com.priririo.cubicol.model.CourierUserMessageView
import pe.com.priririo.cubicol.model.EmailView
import pe.cubicol.android.colegiomarianosantos.R
import ui.listeners.ListenerDispatcher

/** A message: sender, recipients, subject, body and attachments; it can be sent to the trash. */
class CourierReadFragment : BaseFragment<FragmentCourierReadBinding, CourierReadViewModel>(), CourierReadNavigator {
    override val myViewModel: CourierReadViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_courier_read
    override val getBindingVariable = 94

    lateinit var navController: NavController
    var option = ""
    var sender = ""
    var recipients: List<CourierUserMessageView> = emptyList()
    lateinit var dataEmail: EmailView
    lateinit var courierV: CourierReadView
    lateinit var myAttachSelect: CourierAttachView
    private val attachAdapter = CourierAttachAdapter(mutableListOf())

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        // The argument is required; the !! throws when the screen opens without an EmailView.
        dataEmail = requireArguments().getParcelable("EmailBundleKey")!!
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ReadBackPressedCallback(this))
        with(viewDataBinding) {
            backButton.setOnClickListener(CourierReadClickListener(this@CourierReadFragment, 0))
            readMenuButton.setOnClickListener {
                PopupMenu(requireContext(), it).apply {
                    inflate(R.menu.courier_read)
                    setOnMenuItemClickListener(CourierReadMenuListener(this@CourierReadFragment))
                    show()
                }
            }
            attachments.layoutManager = LinearLayoutManager(requireContext())
            attachments.adapter = attachAdapter
            swipe.setOnRefreshListener(ListenerDispatcher(7, this@CourierReadFragment))
        }
        // Stored before the download starts, so it is already set when the download result is
        // observed.
        attachAdapter.onAttachClick = { attach ->
            myAttachSelect = attach
            myViewModel.download(attach.preview_url.orEmpty())
        }
        // Preview paths are joined onto baseUrl by plain concatenation; a null path loads baseUrl
        // itself.
        attachAdapter.onPreviewClick = { url -> viewDataBinding.webAttachments.loadUrl(myViewModel.baseUrl + url.orEmpty()) }
        myViewModel.readTransformed.observe(viewLifecycleOwner) { read ->
            courierV = read
            sender = read.sender.orEmpty()
            // To recipients come first, then Cc; a missing list counts as empty. The label joins
            // their usuario values with ", ".
            recipients = read.para.orEmpty() + read.cc.orEmpty()
            viewDataBinding.subject.text = read.subject
            viewDataBinding.recipients.text = recipients.joinToString { it.usuario.orEmpty() }
            viewDataBinding.body.text = HtmlCompat.fromHtml(read.message.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            // Cleared first, so a refresh replaces the attachments instead of adding to them.
            attachAdapter.items.clear()
            attachAdapter.items.addAll(read.attachments.orEmpty())
            attachAdapter.notifyDataSetChanged()
        }
        myViewModel.deFinalText.observe(viewLifecycleOwner) { viewDataBinding.sender.text = it }
        myViewModel.downloadLiveDataPublic.observe(viewLifecycleOwner, ReadAttachDownloader(this))
        myViewModel.loadMessage(dataEmail.id.orEmpty(), dataEmail.id.orEmpty())
    }

    /** To the compose screen, answering this message. */
    fun reply() {
        navController.navigate(R.id.composeReplyFragment, bundleOf("BUNDLE_ID_PUB_COURIER" to dataEmail.id, "cMessageBundle" to courierV))
    }

    /**
     * Passes the whole EmailView to the move, not just its id.
     */
    fun deleteMessage() = myViewModel.moveMessage(dataEmail)

    override fun showError(message: String) = showToast(message)

    override fun showMessage(message: String) {
        showToast(message)
        // Every message shown here also closes the reader and returns to the previous screen.
        navController.popBackStack()
    }
}
