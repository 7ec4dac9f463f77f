package app.network.endpoints

import app.network.NetworkHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Response

/**
 * Makes one call of the session endpoints and maps its answer as every endpoint class does:
 * offline → NoNetworkDetected; 2xx with a body → Right; empty body → Left; 401, 403 with the
 * server's log, 404 and any other code with its log → Left; an exception → Left.
 */
internal suspend fun <T : Any> sessionCall(networkHandler: NetworkHandler, call: suspend () -> Response<T>): Either<Failure, T> {
    if (!networkHandler.isConnected) return Either.Left(Failure.NoNetworkDetected)
    return try {
        withContext(Dispatchers.IO) {
            val response = call()
            val errorBody = response.errorBody()
            if (response.isSuccessful) {
                response.body()?.let { Either.Right(it) } ?: Either.Left(networkHandler.handleEmptyBody(null))
            } else when (response.code()) {
                401 -> Either.Left(Failure.UnauthorizedOrForbidden)
                403 -> Either.Left(Failure.OnForbidden(errorBody?.let { JSONObject(it.string()).getString("log") } ?: ""))
                404 -> Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                else -> Either.Left(Failure.OnGenericErrorCode(errorBody?.let { JSONObject(it.string()).getString("log") } ?: ""))
            }
        }
    } catch (exception: Exception) {
        Either.Left(networkHandler.handleException(exception))
    }
}
