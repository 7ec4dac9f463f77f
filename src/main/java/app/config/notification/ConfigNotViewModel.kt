/*
 * Backs the notification settings screen. It loads the user's notification kinds and maps them for
 * display, sends state updates and topic subscription changes, and exposes stored user values as
 * LiveData. Remote calls run through use cases on viewModelScope, and failures go to
 * handleUseCaseFailureFromBase. The load and update calls turn loading on, and their success
 * handlers turn it off again. Status toggles from the adapter are forwarded to the navigator.
 */
package app.config.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.adapter.ConfigNotAdapter
import kotlinx.coroutines.Dispatchers
import mapper.NotificationTypeMapper
import pe.com.priririo.cubicol.domain.entity.notificationType.NotificationTypePrinEntity
import pe.com.priririo.cubicol.domain.entity.notificationUpdateState.NotificationUpdateStatePrinEntity
import pe.com.priririo.cubicol.domain.usecase.fcm.GetFCMSubscribeUseCase
import pe.com.priririo.cubicol.domain.usecase.notificationType.GetNotificationTypeUseCase
import pe.com.priririo.cubicol.domain.usecase.notificationUpdateState.GetNotificationUpdateStateUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import preferences.SecureStorage

class ConfigNotViewModel(
    private val useCase: GetFCMSubscribeUseCase,
    private val useCaseListNotifyType: GetNotificationTypeUseCase,
    private val mapper: NotificationTypeMapper,
    private val updateNotificationUseCase: GetNotificationUpdateStateUseCase,
    private val secure: SecureStorage,
) : BaseViewModel<ConfigNotNavigator>() {
    private val typeMutable = MutableLiveData<String>()
    val typeLiveData: MutableLiveData<String> = typeMutable
    private val statusMutable = MutableLiveData<String>()
    val statusLiveData: MutableLiveData<String> = statusMutable
    private val nameMutable = MutableLiveData<String>()
    val nameLiveData: MutableLiveData<String> = nameMutable
    val errorMutable = MutableLiveData<String>()
    val updateStateMutable = MutableLiveData<String>()
    val updateStateLiveData: MutableLiveData<String> = updateStateMutable
    val colorLiveData = MutableLiveData<String>()
    private val notificationTypeMutable = MutableLiveData<NotificationTypePrinEntity>()
    /**
     * Each entity posted by handleSuccessNotifyTypesUseCase is mapped again on Dispatchers.IO, and
     * only while notificationTypeFlow has an active observer.
     */
    val notificationTypeFlow = notificationTypeMutable.switchMap {
        liveData(Dispatchers.IO) {
            emit(mapper.map(it))
        }
    }
    /**
     * The first lambda passes a kind's toggled status to the navigator when one is attached. The
     * second ignores its three arguments.
     */
    val adapter = ConfigNotAdapter(arrayListOf(), { type, status ->
        navigator?.onStatusChanged(type = type, status = status)
    }, { _, _, _ ->
        // Per-item state changes need no handling here
    })

    /**
     * Loading is switched on before the request; handleSuccessNotifyTypesUseCase switches it off
     * on success.
     */
    fun loadNotificationTypes() {
        showLoading(true)
        // Secure storage is refreshed and saved before the user id and token are read into the
        // request params.
        secure.run {
            refresh()
            getUserId()
            save()
        }
        val params = GetNotificationTypeUseCase.Params(
            userUid = secure.getUserId(),
            token = secure.getToken(),
        )
        useCaseListNotifyType.invoke(viewModelScope, params) { either ->
            either.either(::handleUseCaseFailureFromBase, ::handleSuccessNotifyTypesUseCase)
        }
    }

    /**
     * Sends one type and status change for all the given ids. The returned status ends up in
     * updateStateLiveData.
     */
    fun updateNotificationState(type: String, status: String, ids: ArrayList<String>) {
        showLoading(true)
        val params = GetNotificationUpdateStateUseCase.Params(
            userUid = secure.getUserId(),
            token = secure.getToken(),
            type = type, status = status,
            ids = ids,
        )
        updateNotificationUseCase.invoke(viewModelScope, params) { either ->
            either.either(::handleUseCaseFailureFromBase, ::handleSuccessUpdateNotifyState)
        }
    }

    fun loadSecureValues() {
        typeMutable.value = secure.getUserType()
        statusMutable.value = secure.getUserStatus()
        nameMutable.value = secure.getDisplayName()
    }

    fun setColor() {
        colorLiveData.value = secure.getPrimaryColor()
    }

    /** Subscribes the device to a kind's topic, or unsubscribes it; a failed change is shown. */
    fun subscribeTopic(topic: String, subscribe: Boolean) {
        // A successful result is a string. One ending in "failed" is routed through
        // ErrorMessageCallback, and any other success is dropped. This call sets no loading state.
        useCase(viewModelScope, GetFCMSubscribeUseCase.Params(topic, subscribe)) { either ->
            either.either(::handleUseCaseFailureFromBase) { if (it.endsWith("failed")) ErrorMessageCallback(this)(it) }
        }
    }

    private fun handleSuccessNotifyTypesUseCase(response: NotificationTypePrinEntity)  {
        showLoading(false)
        notificationTypeMutable.value = response
    }

    private fun handleSuccessUpdateNotifyState(response: NotificationUpdateStatePrinEntity) {
        showLoading(false)
        // A null status becomes an empty string, so observers never receive null from this path.
        updateStateMutable.value = response.status ?: ""
    }
}
