/*
 * Holds the screen state that every screen shares: LiveData flags for loading, refreshing, the
 * empty view and errors, flows for network events, and a weakly held navigator of type T.
 * handleUseCaseFailureFromBase maps each Failure to one of three outputs: an error cause, a
 * one-shot message on a shared flow, or the token-expired flag. It then resets the loading,
 * refreshing and empty-view flags and turns the error display on. Setters that assign .value must
 * run on the main thread; showLoadingBG uses postValue so it can be called from other threads.
 */
package pe.com.priririo.cubicol.features.base

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.domain.entity.Failure
import java.lang.ref.WeakReference

abstract class BaseViewModel<T : Any> : ViewModel() {
    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
	private val _showEmptyView: MutableLiveData<Boolean> = MutableLiveData(false)
	private val _isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
	/**
	 * Has no initial value, so observers receive nothing until setError is first called.
	 */
	private val _errorCause: MutableLiveData<Any> = MutableLiveData()
	private val _showErrorCause: MutableLiveData<Boolean> = MutableLiveData(false)
	// network
	private val _tokenExpired: MutableStateFlow<Boolean> = MutableStateFlow(false)
	/**
	 * A StateFlow keeps its latest value, so a screen that starts collecting after the failure
	 * still sees true; nothing in this class sets it back to false.
	 */
	val tokenExpired: StateFlow<Boolean> = _tokenExpired.asStateFlow()
	/**
	 * A SharedFlow with no replay and no buffer suspends emit until collectors take the value, and
	 * messages emitted while nobody collects are lost.
	 */
	private val _msgFailure: MutableSharedFlow<String> = MutableSharedFlow()
	val msgFailure: Flow<String> get() = _msgFailure.asSharedFlow()
	private val _msgGenericNetwork: MutableSharedFlow<String> = MutableSharedFlow()
	val msgGenericNetwork: Flow<String> get() = _msgGenericNetwork.asSharedFlow()
	// public  data
    val showEmptyView: LiveData<Boolean>
        get() = _showEmptyView
    val showErrorCause: LiveData<Boolean>
        get() = _showErrorCause
    val isLoading: LiveData<Boolean>
        get() = _isLoading
	val isRefreshing: LiveData<Boolean>
		get() = _isRefreshing
	val errorCause: LiveData<Any>
		get() = _errorCause
	// navigation
    var navigator: T?
		get() = navigatorRef?.get()
		set(value) {
			// Held weakly so the view model does not keep the screen alive; the getter returns
			// null once the screen is collected or after onCleared.
			navigatorRef = WeakReference(value)
		}
	private var navigatorRef: WeakReference<T>? = null

    /**
     * Only String causes are logged; causes of any other type go straight to errorCause.
     */
    fun setError(cause: Any) {
        if (cause is String)
            logError(cause)
        _errorCause.value = cause
    }

    /**
     * to show (true) or hide (false) the overlap loading.
     */
	fun showLoading(loading: Boolean) {
		this._isLoading.value = loading
	}

	/**
	 * postValue hands the value to the main thread later, so several quick posts may reach
	 * observers as only the last one.
	 */
	fun showLoadingBG(loading: Boolean) {
		this._isLoading.postValue(loading)
	}

    /**
     * to set loading the procedure that simulates a pull to refresh.
     */
	fun setRefreshing(refreshing: Boolean) {
		this._isRefreshing.value = refreshing
	}
	/**
	 * A null argument stores null in the Boolean LiveData, which observers must handle.
	 */
	fun shouldShowEmptyView(should: Boolean?) {
		this._showEmptyView.value = should
	}
	fun showErrorCause(should: Boolean) {
		this._showErrorCause.value = should
	}
    fun logError(message: String?) {
        Log.e(this::class.java.simpleName, message ?: "error message is null.")
    }

    fun logInfo(message: String?) {
        Log.i(this::class.java.simpleName, message ?: "info message is null.")
    }

	override fun onCleared() {
		navigatorRef?.clear()
		super.onCleared()
	}
    // network
    fun handleUseCaseFailureFromBase(failure: Failure) {
		// For example, OnGenericErrorCode with msg "x" emits "x" on msgGenericNetwork and leaves
		// errorCause untouched, yet the steps below still set showErrorCause to true.
		when (failure) {
			is Failure.NoNetworkDetected -> setError("No network detected")
			is Failure.NetworkConnectionLostSuddenly -> setError(
				"Connection lost suddenly. Check the wifi or mobile data.")
			is Failure.TimeOut -> setError("Time out.")
			is Failure.SSLError -> setError("WARNING: SSL Exception")
			is Failure.OnGenericErrorCode -> setGenericMessage(failure.msg)
			is Failure.None -> setError("None")
			is Failure.ServiceUncaughtFailure -> setError(failure.uncaughtFailureMessage)
			is Failure.ServerBodyError -> setError(failure.message)
			is Failure.OnForbidden -> {
				// emit suspends, so it runs in a coroutine tied to the view model and is cancelled
				// when the view model is cleared.
				viewModelScope.launch(Dispatchers.IO) {
					_msgFailure.emit(failure.msg)
				}
			}
			is Failure.UnauthorizedOrForbidden -> {
				logError("Log Out")
				_tokenExpired.value = true
			}
			is Failure.DataToDomainMapperFailure ->
				setError("Data to domain mapper failure: ${failure.mapperException}")
			else -> Unit
		}
		// Runs for every branch, including else, so spinners stop after any failure; it uses
		// .value, so this method must be called on the main thread.
		showLoading(false)
		setRefreshing(false)
		shouldShowEmptyView(false)
		showErrorCause(true)
	}
	private fun setGenericMessage(msg: String) {
		viewModelScope.launch(Dispatchers.IO) {
			_msgGenericNetwork.emit(msg)
		}
	}
}
