/*
 * Keeps the compose screen's state on the fragment: three chip rows with their contact lists,
 * which recipient field has the focus, the kind of compose and the server id of the draft. The
 * arguments decide the kind and the starting id. The view model then loads contacts, fills the
 * fields from the original message, and posts recipients and attachments to observers registered
 * before those loads start. Focus and editor listeners call back into addChip and updateService,
 * which builds each save from the current text and lists. The navigator callbacks return the draft
 * id and attachment changes.
 */
package pe.com.priririo.cubicol.features.ui.courier

import android.content.Intent
import android.text.Html
import android.text.SpannedString
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CourierAttachAdapter
import app.adapter.OwnerClickListener
import app.courier2.ChipRemoveListener
import app.courier2.ColorTintHandler
import app.courier2.ComposeEditorActionListener
import app.courier2.ComposeFocusListener
import app.courier2.ComposeReplyBackCallback
import app.courier2.ContactsListHandler
import app.courier2.CourierReadViewHandler
import app.courier2.CourierSendViewModel
import app.courier2.RecipientEditorActionListener
import app.courier2.ReplyFocusListener
import app.courier2.ComposeReplyNavigator
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import databinding.ComposeReplyBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSaveMessageUseCase
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.model.CourierAttachView
import pe.com.priririo.cubicol.model.CourierContactsView
import pe.com.priririo.cubicol.model.EmailView
import pe.cubicol.android.colegiomarianosantos.R
import ui.listeners.ListenerDispatcher

/**
 * Writes a message: a new one, a reply, a reply to all or a forward (pre-filled by the server), or
 * a draft opened again. Recipients are chips in To, Cc and Bcc; the draft is saved at the server
 * when a field loses focus; picked files are uploaded to the draft.
 */
class ComposeReplyFragment : BaseFragment<ComposeReplyBinding, CourierSendViewModel>(), ComposeReplyNavigator {
    override val myViewModel: CourierSendViewModel by viewModel()
    override val getLayoutId = R.layout.compose_reply
    override val getBindingVariable = 94

    lateinit var navController: NavController
    var paraFlexId = 0
    var ccFlexId = 0
    var ccoFlexId = 0
    /**
     * The contacts behind each row's chips, in the order added. updateService joins their user
     * fields with commas: users a and b give "a,b", and an empty row gives an empty string.
     */
    val paraList = ArrayList<CourierContactsView>()
    val ccList = ArrayList<CourierContactsView>()
    val ccoList = ArrayList<CourierContactsView>()
    /**
     * New copies of the three lists, taken in addContacts each time the server posts recipients.
     * onContactSelected changes the live lists without refreshing these.
     */
    var lastParaList = ArrayList<CourierContactsView>()
    var lastCcList = ArrayList<CourierContactsView>()
    var lastCcoList = ArrayList<CourierContactsView>()
    var lastSubject = ""
    var lastMessage = ""
    /**
     * Set by the focus listeners. onContactSelected checks ccFocused before ccoFocused, so Cc wins
     * if both are true.
     */
    var paraFocused = false
    var ccFocused = false
    var ccoFocused = false

    /** 1 a new message, 2 a reply or forward, 3 a draft opened again. */
    var composeType = 1
    var path: String? = null
    var option = ""
    var isJustResend = false

    /** The draft at the server, once saved; a forward starts with the message it forwards. */
    var publication_id: String? = null
    val messageId: String?
        get() = publication_id
    /**
     * For a reply or forward, the body of the original message is kept here instead of being put
     * into the editor.
     */
    var previousMessage = ""
    private val attachAdapter = CourierAttachAdapter(mutableListOf())
    /**
     * Server attachment number of each file uploaded from this screen. Clicks on attachments
     * missing from this map, such as those of the original message, do nothing.
     */
    private val uploaded = mutableMapOf<CourierAttachView, Int>()
    /**
     * The attachment whose delete request is pending; onAttachmentDeleted removes it from the
     * list.
     */
    private var removing: CourierAttachView? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment starts.
     */
    private val picker = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListenerDispatcher(5, this) as ActivityResultCallback<ActivityResult>)

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        val args = requireArguments()
        val original = args.getString("BUNDLE_ID_PUB_COURIER")
        option = args.getString("optionBundle").orEmpty()
        // A new-message flag wins even if an EmailView is passed. Otherwise label "3" means a
        // draft, and anything else, including a missing EmailView, is a reply or forward.
        composeType = when {
            args.getBoolean("isNewMessageBundle") -> 1
            args.getParcelable<EmailView>("EmailBundleKey")?.label == "3" -> 3
            else -> 2
        }
        // Only a draft or the "reenviar" option starts with the original id. For example,
        // composeType 2 with "responder" gives null until onMessageSent or onAttached sets an id.
        publication_id = original.takeIf { composeType == 3 || option == "reenviar" }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ComposeReplyBackCallback(this))
        with(viewDataBinding) {
            paraFlexId = flexPara.id
            ccFlexId = flexCc.id
            ccoFlexId = flexCco.id
            backButton.setOnClickListener { handleBack() }
            sendButton.setOnClickListener(OwnerClickListener(this@ComposeReplyFragment, 15, option))
            attachButton.setOnClickListener { picker.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*")) }
            etSubject.onFocusChangeListener = ComposeFocusListener(this@ComposeReplyFragment, 0)
            etPara.onFocusChangeListener = ComposeFocusListener(this@ComposeReplyFragment, 1)
            etCco.onFocusChangeListener = ComposeFocusListener(this@ComposeReplyFragment, 2)
            etMessage.onFocusChangeListener = ReplyFocusListener(this@ComposeReplyFragment, 0)
            editCc.onFocusChangeListener = ReplyFocusListener(this@ComposeReplyFragment, 1)
            etPara.setOnEditorActionListener(ComposeEditorActionListener(this@ComposeReplyFragment, 0))
            etCco.setOnEditorActionListener(ComposeEditorActionListener(this@ComposeReplyFragment, 1))
            editCc.setOnEditorActionListener(RecipientEditorActionListener(this@ComposeReplyFragment))
            // All three fields filter one shared contact adapter, so the suggestions follow
            // whichever field was edited last.
            listOf(etPara, editCc, etCco).forEach { field -> field.doAfterTextChanged { myViewModel.contactsAdapter.filter.filter(it) } }
            contacts.layoutManager = LinearLayoutManager(requireContext())
            contacts.adapter = myViewModel.contactsAdapter
            attachments.layoutManager = LinearLayoutManager(requireContext())
            attachments.adapter = attachAdapter
        }
        // Removing needs the server number; the row leaves the list only when onAttachmentDeleted
        // runs.
        attachAdapter.onAttachClick = { attach ->
            uploaded[attach]?.let {
                removing = attach
                myViewModel.deleteAttachment(it)
            }
        }
        myViewModel.courierContacts.observe(viewLifecycleOwner, ContactsListHandler(this)::invoke)
        myViewModel.courierReadView.observe(viewLifecycleOwner) { read ->
            CourierReadViewHandler(this)(read)
            if (composeType == 3) viewDataBinding.etSubject.setText(read.subject)
        }
        myViewModel.subjectInput.observe(viewLifecycleOwner) { viewDataBinding.etSubject.setText(it) }
        myViewModel.messageInput.observe(viewLifecycleOwner) {
            // A draft's HTML body goes into the editor, trimmed of outer whitespace; for a reply
            // it is only stored in previousMessage.
            if (composeType == 3) viewDataBinding.etMessage.setText(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).trim())
            else previousMessage = it
        }
        // Each posted recipient list is appended as chips to its row; a second post adds to the
        // row instead of replacing it.
        myViewModel.userToResponse.observe(viewLifecycleOwner) { addContacts(it, viewDataBinding.flexPara, paraList) }
        myViewModel.userToCC.observe(viewLifecycleOwner) { addContacts(it, viewDataBinding.flexCc, ccList) }
        myViewModel.userToCCO.observe(viewLifecycleOwner) { addContacts(it, viewDataBinding.flexCco, ccoList) }
        myViewModel.originalAttach.observe(viewLifecycleOwner) { showAttachments(it) }
        myViewModel.messageEvent.observe(viewLifecycleOwner) { showToast(it) }
        // The header takes the school's colour.
        (requireActivity() as MainActivity).myViewModel.mainColor.observe(viewLifecycleOwner, ColorTintHandler(this)::invoke)
        myViewModel.loadContacts()
        // A reply or forward first asks the server for the pre-filled message, using "responder"
        // when no option came. Drafts and replies both read the original. A new message with no id
        // only loads contacts.
        if (original != null) {
            if (composeType == 2) myViewModel.writeMessage(original, option.ifEmpty { "responder" })
            myViewModel.readMessage(original)
        }
    }

    private fun addContacts(contacts: List<CourierContactsView>, flex: FlexboxLayout, list: ArrayList<CourierContactsView>) {
        contacts.forEach { addChip(it.name, flex) }
        list.addAll(contacts)
        lastParaList = ArrayList(paraList)
        lastCcList = ArrayList(ccList)
        lastCcoList = ArrayList(ccoList)
    }

    private fun showAttachments(attachments: List<CourierAttachView>) {
        // Appends, so the original's attachments and each upload accumulate in one list.
        attachAdapter.items.addAll(attachments)
        attachAdapter.notifyDataSetChanged()
    }

    /** A chip with the recipient's text, before the field it was typed in; its close icon removes it. */
    fun addChip(text: String, flex: FlexboxLayout) {
        val chip = Chip(requireContext())
        chip.text = text
        chip.isCloseIconVisible = true
        chip.setOnCloseIconClickListener(ChipRemoveListener(flex, this, chip))
        // With two chips and the field (3 children), the new chip goes to index 2 and the field
        // stays last.
        flex.addView(chip, flex.childCount - 1)
    }

    /** Saves the draft as it stands. */
    fun updateService(isReply: Boolean) {
        // The body is sent as HTML converted from the editor's styled text, each row as
        // comma-joined user ids, and publication_id, which stays null until a save or upload
        // returns one.
        myViewModel.saveMessage(
            isReply,
            GetCourierSaveMessageUseCase.Params(
                viewDataBinding.etSubject.text.toString(),
                Html.toHtml(SpannedString.valueOf(viewDataBinding.etMessage.text)),
                paraList.joinToString(",") { it.user },
                ccList.joinToString(",") { it.user },
                ccoList.joinToString(",") { it.user },
                publication_id
            )
        )
    }

    fun handleBack() {
        navController.popBackStack()
    }

    override fun onMessageSent(publicacion: String?) {
        // A null id keeps the current one, so a save that returns none does not drop the draft id.
        publicacion?.let { publication_id = it }
    }

    override fun onReplySent() {}

    override fun closeCompose() {
        navController.popBackStack()
    }

    override fun showError(message: String) = showToast(message)

    override fun showMessage(message: String) = showToast(message)

    override fun onAttachmentDeleted() {
        // Removes by equality. If removing is null, nothing matches and the list is only redrawn.
        attachAdapter.items.remove(removing)
        attachAdapter.notifyDataSetChanged()
    }

    override fun onAttached(folderId: String, publicacion: String, adjunto: Int, fileName: String, fileType: String) {
        // The upload response carries the draft id, which is adopted. The new row has only a file
        // name, and its server number is stored so it can be deleted.
        publication_id = publicacion
        val attach = CourierAttachView(fileName, null, false, null)
        uploaded[attach] = adjunto
        showAttachments(listOf(attach))
    }

    /** A suggested contact goes to the recipient field that has the focus (To when none has). */
    override fun onContactSelected(contact: CourierContactsView) {
        val (flex, list, field) = with(viewDataBinding) {
            when {
                ccFocused -> Triple(flexCc, ccList, editCc)
                ccoFocused -> Triple(flexCco, ccoList, etCco)
                else -> Triple(flexPara, paraList, etPara)
            }
        }
        addChip(contact.name, flex)
        list.add(contact)
        // Clearing the field also fires its text watcher, which refilters the suggestions with
        // empty text.
        field.setText("")
    }
}
