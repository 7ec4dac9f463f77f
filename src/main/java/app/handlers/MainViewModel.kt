/*
 * Keeps the main screen's state, read from the session store and filled in by use cases. Each use
 * case runs in viewModelScope and passes its Either result to a handler object built with this
 * view model. For the child list, SelectSonResultHandler sends a success to
 * SelectSonSuccessHandler, which calls handleUseCaseSelectSon to fill sons. Construction asks for
 * the right menu and the web view login, and start() then fills the header and colours and fires
 * the session's checks. Putting an entity into courierMenuSource or rightMenuSource re-runs the
 * menu mappers on the IO dispatcher for whoever observes the derived menus.
 */
package app.handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import courier.mapping.CourierMenuMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity
import pe.com.priririo.cubicol.domain.entity.selectSon.SelectSonPrinEntity
import pe.com.priririo.cubicol.domain.usecase.advertising.GetAdvertisingUseCase
import pe.com.priririo.cubicol.domain.usecase.changeSonEnrollment.GetChangeSonEnrollmentUseCase
import pe.com.priririo.cubicol.domain.usecase.checkApp.GetCheckAppUseCase
import pe.com.priririo.cubicol.domain.usecase.configLogin.GetConfigLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMenuUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.domain.usecase.fcm.GetFCMSubscribeUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.loginWebView.GetLoginWebViewUseCase
import pe.com.priririo.cubicol.domain.usecase.rightUserMenu.GetRightUserMenuUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetCountPushUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetDeleteAllPushDataUseCase
import pe.com.priririo.cubicol.domain.usecase.selectSon.GetSelectSonUseCase
import pe.com.priririo.cubicol.domain.usecase.updateVersion.GetUpdateVersionUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import preferences.SecureStorage
import rightMenu.mapping.RightMenuMapper

class MainViewModel(
    val secure: SecureStorage,
    private val getCourierMenuUseCase: GetCourierMenuUseCase,
    private val mapperCMenu: CourierMenuMapper,
    private val getMenuRightUseCase: GetRightUserMenuUseCase,
    private val mapperRMenu: RightMenuMapper,
    private val useCaseFCM: GetFCMSubscribeUseCase,
    useCaseCountNotify: GetCountPushUseCase,
    private val useCaseDeleteAllPush: GetDeleteAllPushDataUseCase,
    private val useCaseSelectSon: GetSelectSonUseCase,
    private val useCaseCheckApp: GetCheckAppUseCase,
    val updateVersionUseCase: GetUpdateVersionUseCase,
    private val useCaseAdvertising: GetAdvertisingUseCase,
    private val useCaseDownload: GetDownloadFileUseCase,
    private val useCaseLogin: GetLoginWebViewUseCase,
    val renewTokenUseCase: GetLoginUseCase,
    private val useCaseCheckSession: GetConfigLoginUseCase,
    private val useCaseChangeSonEnroll: GetChangeSonEnrollmentUseCase
) : BaseViewModel<MainNavigator>() {

    /**
     * Kotlin runs this block in textual order, before the property initializers below it, so the
     * fields declared after it are not yet set while it runs.
     */
    init {
        // The right menu is requested for the user code saved in the session store, and
        // RightMenuEitherHandler receives the result.
        val params = GetRightUserMenuUseCase.Params(secure.getUserCode())
        getMenuRightUseCase(viewModelScope, params, RightMenuEitherHandler(this))
        executeLoginWebViewUseCase()
    }

    /**
     * Starts true, so loadingState reports loading until something sets loadingFlow to false.
     * loadingState is a read-only view of the same flow.
     */
    val loadingFlow = MutableStateFlow(true)
    val loadingState: StateFlow<Boolean> = loadingFlow.asStateFlow()
    /**
     * Each private ...Source holds a value this class writes. title, userName, role and company
     * expose it as read-only LiveData. phone, color, code, dni, avatar, help and version hand out
     * the MutableLiveData itself, so outside code can set those too.
     */
    private val titleSource = MutableLiveData<String>()
    val title: LiveData<String> = titleSource
    private val menuSource = MutableLiveData<CourierMenuPrinEntity?>()
    private val alertMessage = MutableLiveData<String>()
    private val messageSource = MutableLiveData<String>()
    val progressVisible = MutableLiveData<Boolean?>()
    val refreshing = MutableLiveData<Boolean?>()
    private val userNameSource = MutableLiveData<String>()
    val userName: LiveData<String> = userNameSource
    private val roleSource = MutableLiveData<String>()
    val role: LiveData<String> = roleSource
    private val companySource = MutableLiveData<String>()
    val company: LiveData<String> = companySource
    private val phoneSource = MutableLiveData<String>()
    val phone = phoneSource
    private val nameSource = MutableLiveData<String>()
    private val colorSource = MutableLiveData<String>()
    val color = colorSource
    private val codeSource = MutableLiveData<String>()
    val code = codeSource
    private val dniSource = MutableLiveData<String>()
    val dni = dniSource
    private val avatarSource = MutableLiveData<String>()
    val avatar = avatarSource
    private val helpSource = MutableLiveData<String>()
    val help = helpSource
    private val optionSource = MutableLiveData<String>()
    private val versionSource = MutableLiveData<String>()
    val version = versionSource

    private val updateSource = MutableLiveData<String?>()
    val courierMenuSource = MutableLiveData<CourierMenuPrinEntity>()
    /**
     * switchMap follows only the latest entity. Each new value in courierMenuSource starts a fresh
     * liveData block, which maps the labels on the IO dispatcher once observed.
     */
    val menuOptions = courierMenuSource.switchMap { cpEntity ->
        liveData(Dispatchers.IO) {
            // If datos or etiquetas is missing, null goes to the mapper unchanged.
            val list = cpEntity.datos?.etiquetas
            emit(mapperCMenu.map(list))
        }
    }
    val rightMenuSource = MutableLiveData<RightUserMenuMainEntity>()

    /**
     * menuRight and shortMenuRight both follow rightMenuSource, so one new entity runs both
     * mappers, each in its own block on the IO dispatcher.
     */
    val menuRight = rightMenuSource.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapperRMenu.mapMenuRight(it))
        }
    }

    val shortMenuRight = rightMenuSource.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapperRMenu.mapShortMenuRight(it))
        }
    }

    fun handleUseCaseSelectSon(entity: SelectSonPrinEntity) {
        // A null datos becomes an empty list, so observers of sons get an empty list rather than
        // null.
        sons.value = entity.datos.orEmpty()
    }

    fun executeLoginWebViewUseCase() {
        // Every value is read from the session store at call time, so a changed user or token
        // takes effect on the next call. The last argument is always null here.
        val params = GetLoginWebViewUseCase.Params(
            secure.getSchoolCode(),
            secure.getUserCode(),
            secure.getLoginUser(),
            secure.getLoginToken(),
            null
        )
        viewModelScope.launch {
            // A failed result goes to GenericFailureHandler and a successful one to
            // LoginWebViewSuccessHandler, both bound to this view model.
            useCaseLogin(viewModelScope, params) {
                it.either(
                    GenericFailureHandler(this@MainViewModel),
                    LoginWebViewSuccessHandler(this@MainViewModel)
                )
            }
        }
    }

    val secureStorage: SecureStorage
        get() = secure

    /** The school's colours, as the main screen paints them. */
    val mainColor = MutableLiveData<String?>()
    /**
     * Like mainColor, each of these colours is null when the stored value is empty.
     */
    val labelColor = MutableLiveData<String?>()
    val accentColor = MutableLiveData<String?>()
    val textColor = MutableLiveData<String?>()

    /** A family's children, and whether the notification settings dialog was put away. */
    val sons = MutableLiveData<List<LoginEntity.SonEntity>>()
    val configDialog = MutableLiveData<Boolean>()

    /** The notifications not read yet, from the device's database. */
    val countNotify = liveData<Int?> {
        (useCaseCountNotify.run(Any()) as? Either.Right)?.b?.let { emitSource(it.asLiveData()) }
    }

    /** Fills the header and colours from the session, and runs the checks a session starts with. */
    fun start() {
        // title and help both show the user name, as an empty string when none is stored.
        titleSource.value = secure.userName.orEmpty()
        roleSource.value = secure.getUserType()
        companySource.value = secure.getAliasSchool()
        phoneSource.value = secure.getGradoUserLogged()
        colorSource.value = secure.getPrimaryColorLetter()
        helpSource.value = secure.userName.orEmpty()
        // An empty stored colour becomes null. For example, "" gives null, while "#1A2B3C" is kept
        // as is.
        mainColor.value = secure.getPrimaryBackgroundColor().ifEmpty { null }
        labelColor.value = secure.getSecondaryBackgroundColor().ifEmpty { null }
        // labelColor and accentColor both read the secondary background colour.
        accentColor.value = secure.getSecondaryBackgroundColor().ifEmpty { null }
        textColor.value = secure.getPrimaryColorLetter().ifEmpty { null }
        configDialog.value = secure.isHideNotifyDialog
        // The match ignores case, so "fam" or "Fam" also loads the children.
        if (secure.getUserType().equals("FAM", true)) selectSon()
        loadCourierMenu()
        useCaseCheckApp(viewModelScope, Any(), CheckAppEitherHandler(this))
        useCaseCheckSession(viewModelScope, Any(), CheckSessionEitherHandler(this))
        // The full topic is used unless it is empty. Otherwise the saved school id is used, or ""
        // when that is null, in which case subscribeTopic returns without sending anything.
        subscribeTopic(secure.getFullTopic().ifEmpty { secure.savedSchoolId.orEmpty() }, true)
        // Advertising is requested with the key "inicio", and AdvertisingResultHandler receives
        // the result.
        useCaseAdvertising(viewModelScope, GetAdvertisingUseCase.Params("inicio"), AdvertisingResultHandler(this))
    }

    /**
     * The menu result goes to CourierMenuEitherHandler. The function returns whatever the use case
     * call returns.
     */
    fun loadCourierMenu() = getCourierMenuUseCase(viewModelScope, Any(), CourierMenuEitherHandler(this))

    fun subscribeTopic(topic: String, subscribe: Boolean) {
        if (topic.isEmpty()) return
        useCaseFCM(viewModelScope, GetFCMSubscribeUseCase.Params(topic, subscribe)) {
            // Failures go to the base class handler, and a success goes to
            // TopicSubscriptionStarter along with the same topic.
            it.either(::handleUseCaseFailureFromBase, TopicSubscriptionStarter(this, topic))
        }
    }

    fun selectSon() {
        // Identifies the request by user, school and the child id saved in the session.
        val params = GetSelectSonUseCase.Params(secure.getUserCode(), secure.getSchoolCode(), secure.getSonId())
        useCaseSelectSon(viewModelScope, params, SelectSonResultHandler(this))
    }

    /** The app shows this child from now on, enrolled under its matricula. */
    fun changeSonEnrollment(son: LoginEntity.SonEntity) {
        // The child's code and matricula are written to the session store before the request is
        // sent, and this method does not undo them if the request fails.
        secure.setLoginSon(son.alucod)
        secure.yearUserLogged = son.matricula
        showLoading(true)
        // A null matricula is sent as an empty string, and SonEnrollResultHandler receives the
        // result.
        useCaseChangeSonEnroll(viewModelScope, GetChangeSonEnrollmentUseCase.Params(son.matricula.orEmpty()), SonEnrollResultHandler(this))
    }

    /** Downloads the file at path; the navigator gets it with its tag. */
    fun download(path: String, tag: String) {
        // Loading is shown first, and the tag goes to EitherResponseHandler along with the result.
        showLoading(true)
        useCaseDownload(viewModelScope, GetDownloadFileUseCase.Params(path), EitherResponseHandler(this, tag))
    }

    /** The manual's row of the drawer menu, once the drawer has closed. */
    fun manualClicked(position: Int) {
        // The work runs in a coroutine of viewModelScope and is given this view model and the
        // clicked position.
        viewModelScope.launch { ManualClickedCoroutine(this@MainViewModel, position).execute() }
    }

    /** Ends the session on this device: pushes and the signed-in user's settings are deleted (the server settings stay). */
    fun logout() {
        // No result handler is passed, so the outcome of deleting the pushes is not checked here.
        useCaseDeleteAllPush(viewModelScope, Any())
        secure.clearSession()
    }
}
