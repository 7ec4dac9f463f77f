/*
 * Backs a courier message screen. loadCourier fetches a folder's messages with the stored token,
 * and handleUseCaseSuccess puts the result into mutableCourierList, which courierList maps to
 * EmailView items off the main thread. handleUseCaseSuccess also toggles the navigator's empty
 * state. moveMessages sends a move request whose result goes to a separate handler. Adapter clicks
 * are forwarded to the navigator.
 */
package pe.com.priririo.cubicol.features.ui.courier

import app.adapter.EmailAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.courier2.CourierMoveResultHandler
import courier.CourierNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import courier.mapping.CourierMapper
import pe.com.priririo.cubicol.domain.entity.courier.CourierPrinEntity
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMoveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierUseCase
import pe.com.priririo.cubicol.features.base.BaseViewModel
import pe.com.priririo.cubicol.model.EmailView
import preferences.SecureStorage

class CourierViewModel(
    private val secureStorage: SecureStorage,
    private val getCourierUseCase: GetCourierUseCase,
    private val courierMapper: CourierMapper,
    private val moveMessageUseCase: GetCourierMoveMessageUseCase
) : BaseViewModel<CourierNavigator>() {

    /**
     * Public and mutable, unlike _status, so code outside this class can set it; message exposes
     * the same object read-only.
     */
    val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message
    private val _status = MutableLiveData<String>()
    val status: LiveData<String> = _status

    /**
     * Only handleUseCaseSuccess writes this, and each new value starts a fresh mapping in
     * courierList.
     */
    private val mutableCourierList = MutableLiveData<CourierPrinEntity>()

    // Maps the loaded messages off the main thread whenever a new result arrives
    val courierList: LiveData<List<EmailView>> = Transformations.switchMap(mutableCourierList) { courier ->
        liveData(Dispatchers.Default){
            // A null datos or mensajes passes null straight to the mapper.
            emit(courierMapper.map(courier.datos?.mensajes))
        }
    }

    /**
     * Starts at Initial; none of the code here changes it.
     */
    private val _state = MutableStateFlow<StateCourier>(StateCourier.Initial)
    val state: StateFlow<StateCourier> = _state

    /**
     * Starts with an empty list; navigator is read at click time, so a click while it is null does
     * nothing.
     */
    val adapter = EmailAdapter(ArrayList(),
        { item, position -> navigator?.onItemClick(item, position) },
        { item, position ->  navigator?.onLongItemClick(item, position) },
        { item, position, view ->  navigator?.onItemViewClick(item, position, view) }
    )

    fun moveMessages (destino: String?, messages: List<CourierMoveMessageRequest>) {
        showLoading(true)
        // The token is read from secure storage on each call, and status is always sent as "4".
        val params = GetCourierMoveMessageUseCase.Params(secureStorage.getToken(), messages, destino, status = "4" )
        // Loading is switched on here and the move result goes to CourierMoveResultHandler, not to
        // handleUseCaseSuccess.
        moveMessageUseCase(viewModelScope, params, CourierMoveResultHandler (this))
    }

    /**
     * Null datos, a null list and an empty list all count as empty, so zero messages calls
     * setEmptyState(true).
     */
    private fun handleUseCaseSuccess(c: CourierPrinEntity) {
        showLoading(false)
        mutableCourierList.value = c
        if(c.datos?.mensajes.isNullOrEmpty()){
            navigator?.setEmptyState(true)
        } else {
            navigator?.setEmptyState(false)
        }
    }

    /** The first page of a folder's messages, those matching query when there is one. */
    fun loadCourier (folder: Int, query: String?) {
        showLoading(true)
        val params = GetCourierUseCase.Params(secureStorage.getToken(), 0, 1000, 0, folder.toString(), query)
        getCourierUseCase(viewModelScope, params) {
            // Failures go to the base class handler and results go to handleUseCaseSuccess.
            it.either(::handleUseCaseFailureFromBase, ::handleUseCaseSuccess)
        }
    }

}
