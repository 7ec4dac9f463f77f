package pe.com.priririo.cubicol.domain.entity

/**
 * Why a call gave no result; BaseViewModel.handleUseCaseFailureFromBase shows each kind.
 */
sealed class Failure {
    object NoNetworkDetected : Failure()
    object NetworkConnectionLostSuddenly : Failure()
    object TimeOut : Failure()
    object SSLError : Failure()
    object None : Failure()
    /** 401: the session token is no longer valid. */
    object UnauthorizedOrForbidden : Failure()
    /** 403, with the server's log. */
    data class OnForbidden(val msg: String) : Failure()
    /** 404 and other error codes, with the server's log. */
    data class OnGenericErrorCode(val msg: String) : Failure()
    data class ServiceUncaughtFailure(val uncaughtFailureMessage: String) : Failure()
    data class ServerBodyError(val message: String) : Failure()
    data class DataToDomainMapperFailure(val mapperException: Exception?) : Failure()
}
