package app.courier2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.adapter.CourierContactsAdapter
import app.mapper.ContactsMapper
import app.mapper.CourierReadMapper
import app.mapper.FileResendMapper
import app.mapper.OriginalAttachMapper
import app.mapper.UserToResponseMapper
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
    private val secure: SecureStorage,
    private val sendUseCase: GetCourierSendUseCase,
    private val writeUseCase: GetCourierWriteUseCase,
    private val uploadUseCase: GetCourierAttachFileUseCase,
    private val deleteAttachUseCase: GetCourierDeleteAttachUseCase,
    private val saveMessageUseCase: GetCourierSaveMessageUseCase,
    useCaseRead: GetCourierReadUseCase,
    private val readMapper: CourierReadMapper,
    private val userToResponseMapper: UserToResponseMapper,
    private val fileResendMapper: FileResendMapper,
    private val contactsUseCase: GetCourierContactsUseCase,
    private val contactsMapper: ContactsMapper,
    private val originalAttachMapper: OriginalAttachMapper
) : BaseViewModel<ViewModelNavigator>() {

    val responseUsersInput = MutableLiveData<List<CourierUserEntity>>()
    /**
     * Each new list cancels the previous liveData block, so only the latest value is mapped;
     * mapping runs on Dispatchers.IO and only while observed.
     */
    val userToResponse = Transformations.switchMap(responseUsersInput) { list ->
        liveData(Dispatchers.IO) {
            emit(userToResponseMapper.map(list))
        }
    }

    val ccUsersInput = MutableLiveData<List<CourierUserEntity>>()
    /**
     * Same mapping as userToResponse, but a separate input so CC and BCC lists update
     * independently.
     */
    val userToCC = Transformations.switchMap(ccUsersInput) { list ->
        liveData(Dispatchers.IO) {
            emit(userToResponseMapper.map(list))
        }
    }

    val ccoUsersInput = MutableLiveData<List<CourierUserEntity>>()
    val userToCCO = Transformations.switchMap(ccoUsersInput) { list ->
        liveData(Dispatchers.IO) {
            emit(userToResponseMapper.map(list))
        }
    }

    /**
     * One write here feeds both resendFiles and originalAttach, each mapped in its own IO block
     * from the same list.
     */
    val attachInput = MutableLiveData<List<CourierAttachEntity>>()
    val resendFiles = Transformations.switchMap(attachInput) { list ->
        liveData(Dispatchers.IO) {
            emit(fileResendMapper.map(list))
        }
    }

    val originalAttach = Transformations.switchMap(attachInput) { list ->
        liveData(Dispatchers.IO) {
            emit(originalAttachMapper.map(list))
        }
    }

    val typeInput = MutableLiveData<String>()
    /**
     * Read once at construction; a later change to the stored email does not update this value.
     */
    val senderId = MutableLiveData<String>(secure.getEmail())
    val subjectInput = MutableLiveData<String>()
    val messageInput = MutableLiveData<String>()
    val fileNameInput = MutableLiveData<String>()
    /**
     * Alias, not a copy: fileName and fileNameInput are the same LiveData object, so a write
     * through either is seen by both.
     */
    val fileName = fileNameInput
    val recipientInput = MutableLiveData<String>()
    val ccRecipientInput = MutableLiveData<String>()

    val contactsInput = MutableLiveData<CourierContactsPrinEntity>()
    /**
     * If datos or contactos is null, the mapper is still called and receives null.
     */
    val courierContacts = Transformations.switchMap(contactsInput) {
        liveData(Dispatchers.IO) {
            emit(contactsMapper.map(it.datos?.contactos))
        }
    }

    val readInput = MutableLiveData<CourierReadPrinEntity>()

    val courierReadView = Transformations.switchMap(readInput) { input ->
        liveData(Dispatchers.IO) {
            emit(readMapper.map(input))
        }
    }

    /**
     * Loading is shown before the request starts. Email and recipients are read from storage at
     * call time, and fileType is always sent as null.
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

        // subject, name and type go to the result handler, not into the request params.
        uploadUseCase.invoke(
            presenter = viewModelScope,
            enqueue = EitherResultHandler(this, subject, name, type),
            params = params
        )
    }

    fun writeMessage(subject: String?, message: String?) {
        println("#### EJECUTANDO API WRITE ")
        showLoading(true)
        writeUseCase.invoke(
            presenter = viewModelScope,
            params = GetCourierWriteUseCase.Params(
                buzonOrigen = secure.getEmail(),
                subject = subject,
                message = message
            ),
            enqueue = { either ->
                either.either(ReplyFailureRef(this), WriteResultHandler(this))
            }
        )
    }

    /**
     * Starts with an empty list; a click is dropped while navigator is null.
     */
    val contactsAdapter: CourierContactsAdapter = CourierContactsAdapter(ArrayList(), onClick = object : (CourierContactsView) -> Unit {
        override fun invoke(contact: CourierContactsView) {
            navigator?.onContactSelected(contact)
        }
    })

}
