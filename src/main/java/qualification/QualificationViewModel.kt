/*
 * Holds the state of the qualification screen. On creation it asks for the periods of the stored
 * current period id, asks whether the download button may show, and reads the stored file download
 * status. Each use case result comes back as an Either. A failure goes to
 * handleUseCaseFailureFromBase; a success either sets LiveData or launches a coroutine object in
 * viewModelScope that gets this view model. Adapter clicks go to the navigator through a safe
 * call, so any click made before a navigator is attached is dropped.
 */
package qualification

import app.adapter.PeriodAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import session.mapping.PeriodMapper
import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity
import pe.com.priririo.cubicol.domain.entity.dorneTec.VCPeriodPrinEntity
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationFileUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationUseCase
import pe.com.priririo.cubicol.domain.usecase.dorneTec.GetVCPeriodUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.features.ui.qualificationV2.DownloadQualificationCoroutine
import pe.com.priririo.cubicol.features.ui.qualificationV2.DownloadQualificationFileCoroutine
import pe.com.priririo.cubicol.features.ui.qualificationV2.QualificationEvent
import pe.com.priririo.cubicol.features.ui.qualificationV2.VCPeriodLoadCoroutine
import pe.com.priririo.cubicol.model.PeriodView
import preferences.SecureStorage

class QualificationViewModel(
    val getVCPeriodUseCase: GetVCPeriodUseCase,
    val useCaseQualificationUrl: GetDownloadQualificationUseCase,
    val getDownloadFileUseCase: GetDownloadQualificationFileUseCase,
    val mapperPeriod: PeriodMapper,
    val secure: SecureStorage
) : BaseViewModel<QualificationNavigator>() {

    val mutableShowDownloadButton = MutableLiveData<Boolean>()
    /**
     * This is the same object as mutableShowDownloadButton, typed as LiveData so that observers
     * get a read-only type.
     */
    val showDownloadButton: LiveData<Boolean> = mutableShowDownloadButton

    /**
     * Typed as Any; init fills it with whatever secure.getFileDownloadStatus returns.
     */
    val fileDownloadStatus = MutableLiveData<Any>()

    /**
     * Replay of 6: a collector that subscribes late still receives up to the six most recent
     * events.
     */
    val periodsFlow = MutableSharedFlow<QualificationEvent>(6)

    /**
     * A read-only view of periodsFlow; it shares the same replay cache, so late collectors of this
     * view also get up to six events.
     */
    val periodsStateFlow = periodsFlow.asSharedFlow()

    /**
     * The resource and detail callbacks do nothing. Period clicks and download toggles go to the
     * navigator, if one is attached.
     */
    val adapter: PeriodAdapter = PeriodAdapter(
        items = ArrayList(),
        navigateToResources = { },
        navigateToMoreDetails = { },
        sendTriggerClicks = { period -> navigator?.onPeriodClicked(period) },
        onDownloadToggled = { item, nuevoEstado, position ->
            navigator?.onDownloadToggled(
                item,
                nuevoEstado,
                position
            )
        },
        showsDownload = true
    )

    /**
     * Starts the same two requests as reloadUseCaseWithDelay, but with no delay; reading the
     * status is the only step done directly here.
     */
    init {
        loadVcPeriod()
        useCaseQualificationUrl(
            viewModelScope,
            Any()
        ) { result ->
            result.either(
                ::handleUseCaseFailureFromBase,
                ::handleSuccessDownloadQualification
            )
        }
        fileDownloadStatus.value = secure.getFileDownloadStatus()
    }

    fun loadVcPeriod() {
        // handleUseCaseVCPeriod turns loading off on success; on failure, clearing it is left to
        // handleUseCaseFailureFromBase.
        showLoading(true)
        val params = GetVCPeriodUseCase.Params(this.secure.getActualPeriodId())
        getVCPeriodUseCase(viewModelScope, params) {
            it.either(::handleUseCaseFailureFromBase, ::handleUseCaseVCPeriod)
        }
    }

    fun handleSuccessDownloadQualification(entity: DownloadQualificationMainEntity) {
        println("### DATA SHOW DOWNLOAD BUTTON: $entity")
        // If datos is null or its flag is null, the button is hidden: for example, datos = null
        // gives false.
        mutableShowDownloadButton.value = entity.datos?.descargarLibreta ?: false
        viewModelScope.launch {
            // The entity is handed to DownloadQualificationCoroutine, which is then invoked as a
            // function inside the launched coroutine.
            DownloadQualificationCoroutine(this@QualificationViewModel, entity)()
        }
    }

    /** Downloads the report card of a period. */
    fun downloadQualificationFile(period: PeriodView) {
        showLoading(true)
        // Only period.id is sent. The result goes through DownloadQualificationFileEitherHandler,
        // which calls back into this view model.
        getDownloadFileUseCase(viewModelScope, GetDownloadQualificationFileUseCase.Params(period.id), DownloadQualificationFileEitherHandler(this))
    }

    fun handleSuccessDownloadQualificationFile(data: ResponseBody) {
        // Loading is cleared before the body is passed on, so the indicator goes away even while
        // the body is still being handled.
        showLoading(false)
        viewModelScope.launch {
            DownloadQualificationFileCoroutine(data, this@QualificationViewModel)()
        }
    }

    fun handleUseCaseVCPeriod(periods: VCPeriodPrinEntity) {
        showLoading(false)
        viewModelScope.launch {
            VCPeriodLoadCoroutine(this@QualificationViewModel, periods)()
        }
    }

    /**
     * Reruns both start-up requests after 800 ms, and loadVcPeriod turns loading on again. Two
     * calls within the delay start two separate reloads.
     */
    fun reloadUseCaseWithDelay() {
        viewModelScope.launch {
            delay(800)
            loadVcPeriod()
            useCaseQualificationUrl(
                viewModelScope,
                Any()
            ) { result ->
                result.either(
                    ::handleUseCaseFailureFromBase,
                    ::handleSuccessDownloadQualification
                )
            }
        }
    }

    /**
     * Tells the navigator that the current period is ready 400 ms after the call; nothing happens
     * if no navigator is attached by then.
     */
    fun setupActualPeriod() {
        viewModelScope.launch {
            delay(400)
            navigator?.onActualPeriodReady()
        }
    }
}
