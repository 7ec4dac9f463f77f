/*
 * Backs the screen where a courier message is composed. The screen pushes raw entities into
 * MutableLiveData inputs, and each derived LiveData uses switchMap to map the latest value on the
 * IO dispatcher. Commands such as upload, write, save, delete, read and contact loading run use
 * cases in viewModelScope and pass the results to handler objects that receive this view model.
 * Four of those commands call showLoading(true), and nothing in this class turns loading off
 * again. SecureStorage supplies the email, token and user id that the requests carry.
 */
package app.courier2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.adapter.CourierContactsAdapter
import courier.mapping.ContactsMapper
import courier.mapping.CourierReadMapper
import courier.mapping.FileResendMapper
import courier.mapping.OriginalAttachMapper
import courier.mapping.UserToResponseMapper
import kotlinx.coroutines.Dispatchers
import okhttp3.MultipartBody
import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsPrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierAttachEntity
import pe.com.priririo.cubicol.domain.entity.courier.read.CourierReadPrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.send.CourierUserEntity
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierAttachFileUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierContactsUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierDeleteAttachUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierReadUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSaveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSendUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierWriteUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.CourierContactsView
import preferences.SecureStorage

class CourierSendViewModel(
    val secure: SecureStorage,
    val sendUseCase: GetCourierSendUseCase,
    private val writeUseCase: GetCourierWriteUseCase,
    private val uploadUseCase: GetCourierAttachFileUseCase,
    private val deleteAttachUseCase: GetCourierDeleteAttachUseCase,
    private val saveMessageUseCase: GetCourierSaveMessageUseCase,
    private val useCaseRead: GetCourierReadUseCase,
    private val readMapper: CourierReadMapper,
    private val userToResponseMapper: UserToResponseMapper,
    private val fileResendMapper: FileResendMapper,
    private val contactsUseCase: GetCourierContactsUseCase,
    private val contactsMapper: ContactsMapper,
    private val originalAttachMapper: OriginalAttachMapper
) : BaseViewModel<ComposeReplyNavigator>() {

    val responseUsersInput = MutableLiveData<List<CourierUserEntity>>()
    /**
     * switchMap drops the previous inner liveData when a new list arrives, so a slow mapping of an
     * older list cannot overwrite the result for a newer one.
     */
    val userToResponse = responseUsersInput.switchMap { list ->
        liveData(Dispatchers.IO) {
            emit(userToResponseMapper.map(list))
        }
    }

    val ccUsersInput = MutableLiveData<List<CourierUserEntity>>()
    /**
     * CC and CCO lists use the same mapper as the reply recipients but have separate inputs, so
     * each field updates on its own.
     */
    val userToCC = ccUsersInput.switchMap { list ->
        liveData(Dispatchers.IO) {
            emit(userToResponseMapper.map(list))
        }
    }

    val ccoUsersInput = MutableLiveData<List<CourierUserEntity>>()
    val userToCCO = ccoUsersInput.switchMap { list ->
        liveData(Dispatchers.IO) {
            emit(userToResponseMapper.map(list))
        }
    }

    val attachInput = MutableLiveData<List<CourierAttachEntity>>()
    /**
     * resendFiles and originalAttach both observe attachInput, so one post feeds both mappings,
     * with no fixed order between them.
     */
    val resendFiles = attachInput.switchMap { list ->
        liveData(Dispatchers.IO) {
            emit(fileResendMapper.map(list))
        }
    }

    val originalAttach = attachInput.switchMap { list ->
        liveData(Dispatchers.IO) {
            emit(originalAttachMapper.map(list))
        }
    }

    val typeInput = MutableLiveData<String>()
    /**
     * Seeded once at construction from storage; later changes to the stored email are not picked
     * up here.
     */
    val senderId = MutableLiveData<String>(secure.getEmail())
    val subjectInput = MutableLiveData<String>()
    val messageInput = MutableLiveData<String>()
    val fileNameInput = MutableLiveData<String>()
    /**
     * This is the same object as fileNameInput, not a copy, so a value set through either name is
     * seen through both.
     */
    val fileName = fileNameInput
    val recipientInput = MutableLiveData<String>()
    val messageEvent = MutableLiveData<String>()
    val ccRecipientInput = MutableLiveData<String>()

    val contactsInput = MutableLiveData<CourierContactsPrinEntity>()
    /**
     * The mapper is called even when datos or contactos is null, so it receives that null as its
     * argument.
     */
    val courierContacts = contactsInput.switchMap {
        liveData(Dispatchers.IO) {
            emit(contactsMapper.map(it.datos?.contactos))
        }
    }

    val readInput = MutableLiveData<CourierReadPrinEntity>()

    val courierReadView = readInput.switchMap { input ->
        liveData(Dispatchers.IO) {
            emit(readMapper.map(input))
        }
    }

    /**
     * fileType is always sent as null, and the folder id passed in becomes folderId unchanged,
     * null included.
     */
    fun uploadAttachment(file: MultipartBody.Part?, type: String, subject: String?, name: String, id: String?) {
        println("#### EJECUTANDO API UPLOAD ")
        showLoading(true)
        val params = GetCourierAttachFileUseCase.Params(
            file = file,
            extension = type,
            email = secure.getEmail(),
            folderId = id,
            recipients = secure.getRecipients(),
            fileType = null
        )

        println("#### EL ID PARA EL ARCHIVO ADJUNTO ES $id")
        println("#### EL ID PARA EL ARCHIVO ADJUNTO ES $type")
        println("#### EL ID PARA EL ARCHIVO ADJUNTO ES ${secure.getEmail()}")
        println("#### EL ID PARA EL ARCHIVO ADJUNTO ES ${null}")

        // A null subject reaches the handler as an empty string, while name and type are passed as
        // given.
        uploadUseCase.invoke(viewModelScope, params, UploadAttachEitherHandler(this, subject ?: "", name, type))
    }

    fun writeMessage(subject: String?, message: String?) {
        println("#### EJECUTANDO API WRITE ")
        showLoading(true)
        // The either result goes to ComposeFailureHandler on failure and to WriteResultHandler on
        // success, and buzonOrigen carries the stored email.
        writeUseCase.invoke(
            viewModelScope,
            GetCourierWriteUseCase.Params(
                buzonOrigen = secure.getEmail(),
                subject = subject,
                message = message
            )
        ) { either ->
            either.either(ComposeFailureHandler(this), WriteResultHandler(this))
        }
    }

    /**
     * The adapter starts with an empty list, and a tap is forwarded to the navigator only if one
     * is attached; otherwise the tap does nothing.
     */
    val contactsAdapter: CourierContactsAdapter = CourierContactsAdapter(ArrayList(), onClick = object : (CourierContactsView) -> Unit {
        override fun invoke(contact: CourierContactsView) {
            navigator?.onContactSelected(contact)
        }
    })

    /** The people mail can be written to, as the server lists them. */
    fun loadContacts() {
        showLoading(true)
        contactsUseCase(viewModelScope, GetCourierContactsUseCase.Params(), ContactsEitherHandler(this))
    }

    /** The original message, read to quote it (or to refill a draft). */
    fun readMessage(id: String) {
        // The same id fills both id parameters. On success the entity is set on readInput, which
        // in turn drives courierReadView through its mapper.
        useCaseRead(viewModelScope, GetCourierReadUseCase.Params(secure.getToken(), id, id)) { either ->
            either.either(ReadFailureHandler(this)) { readInput.value = it }
        }
    }

    /** Saves the draft at the server, in place once it has an id. */
    fun saveMessage(isReply: Boolean, params: GetCourierSaveMessageUseCase.Params) {
        // No loading indicator is shown here, and isReply is passed only to the handler, whose
        // invoke serves as the callback.
        saveMessageUseCase(viewModelScope, params, SendMessageResultHandler(this, isReply)::invoke)
    }

    fun deleteAttachment(attachId: Int) {
        showLoading(true)
        // The numeric attachment id is sent as a string, alongside the stored user id and token.
        deleteAttachUseCase(viewModelScope, GetCourierDeleteAttachUseCase.Params(secure.getUserId(), secure.getToken(), attachId.toString()), DeleteEitherHandler(this))
    }
}
