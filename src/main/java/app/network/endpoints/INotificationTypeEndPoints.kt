/*
 * Requests the notification type with the three token strings and wraps the outcome in an Either,
 * so callers get the parsed NotificationType or a Failure rather than a thrown exception.
 * Connectivity is checked first; the request then runs on the IO dispatcher, unsuccessful HTTP
 * codes map to Failure variants, and exceptions go to the NetworkHandler's error mapping.
 */
package app.network.endpoints

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.NetworkHandler
import notification.NotificationType
import org.json.JSONObject
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit
import service.NotificationTypeService

interface INotificationTypeEndPoints {

    suspend fun getNotificationType(
        xtoken_accesss: String,
        xtoken_refresh:String,
        xtoken_isrefresh:String
    ): Either<Failure, NotificationType>


    class INotificationTypeEndPointsImpl(
        private val retrofit: Retrofit,
        private val networkHandler: NetworkHandler
    ): INotificationTypeEndPoints{

        // Lazily created through Retrofit the first time getNotificationType needs it.
        private val service: NotificationTypeService by lazy {
            this.retrofit.create(NotificationTypeService::class.java)
        }


        override suspend fun getNotificationType(
            xtoken_accesss: String,
            xtoken_refresh: String,
            xtoken_isrefresh: String

        ): Either<Failure, NotificationType> {
            return when (networkHandler.connectivity.isConnected()) {
                true -> try {
                    // Each return@withContext below exits only this block, so its Left becomes the
                    // value of the try expression.
                    withContext(Dispatchers.IO) {
                        val response = service.getNotificationType(xtoken_accesss,xtoken_refresh,xtoken_isrefresh)

                        val responseError = response.errorBody()
                        when (response.isSuccessful()) {
                            true -> {
                                // An empty body on a successful status is still reported as a
                                // Left, through handleEmptyBody.
                                response.body()?.let {
                                    Either.Right(it)

                                } ?: return@withContext Either.Left(networkHandler.handleEmptyBody(responseError?.toString()))
                            }
                            // Error bodies carry their message in a "log" field
                            false -> when (response.raw().code) {
                                // 401 carries no message and 404 uses a fixed text, so neither
                                // reads the error body.
                                401 -> return@withContext Either.Left(Failure.UnauthorizedOrForbidden)
                                // For 403 and the remaining codes the error body must be JSON with
                                // a "log" key; otherwise org.json throws and the catch below
                                // handles it.
                                403 -> return@withContext Either.Left(Failure.OnForbidden(responseError?.let { JSONObject(it.charStream().readText()) }?.getString("log") ?: ""))
                                404 -> return@withContext Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado"))
                                else -> return@withContext Either.Left(Failure.OnGenericErrorCode(responseError?.let { JSONObject(it.charStream().readText()) }?.getString("log") ?: ""))
                            }
                        }
                    }
                } catch (e: Exception) {
                    println("### ERROR CALLSERVICE :${e}")
                    Either.Left(networkHandler.handleError(e))
                }
                false -> Either.Left(Failure.NoNetworkDetected)
            }

        }


    }
}
