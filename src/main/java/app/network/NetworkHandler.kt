package app.network

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.JsonParseException
import org.json.JSONException
import pe.com.priririo.cubicol.domain.entity.Failure
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLException

/**
 * Tells whether the device is online, and turns an empty body or an exception of a call into a
 * Failure. The endpoint classes call the same two mappings under several names.
 */
class NetworkHandler(private val transport: Context) {

    val connectivity = Connectivity()

    val isConnected: Boolean
        get() = connectivity.isConnected()

    inner class Connectivity {
        @Suppress("DEPRECATION")
        fun isConnected(): Boolean {
            val manager = transport.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return manager?.activeNetworkInfo?.isConnected == true
        }

        fun isAvailable(): Boolean = isConnected()
    }

    /** A successful response without a body. */
    fun handleEmptyBody(message: String?): Failure = Failure.ServerBodyError(message ?: "Respuesta vacía del servidor")
    fun handleErrorBody(message: String?): Failure = handleEmptyBody(message)
    fun parseError(message: String?): Failure = handleEmptyBody(message)
    fun emptyBodyFailure(message: String?): Failure = handleEmptyBody(message)
    fun errorForMessage(message: String?): Failure = handleEmptyBody(message)
    fun onEmptyBody(message: String?): Failure = handleEmptyBody(message)
    fun handleError(message: String?): Failure = handleEmptyBody(message)

    /** An exception thrown while calling or reading the answer. */
    fun handleException(exception: Exception): Failure = when (exception) {
        is SocketTimeoutException -> Failure.TimeOut
        is SSLException -> Failure.SSLError
        is IOException -> Failure.NetworkConnectionLostSuddenly
        is JSONException, is JsonParseException ->
            Failure.ServerBodyError(exception.message ?: "Respuesta ilegible del servidor")
        else -> Failure.ServiceUncaughtFailure(exception.message ?: exception.toString())
    }
    fun toFailure(exception: Exception): Failure = handleException(exception)
    fun getFailure(exception: Exception): Failure = handleException(exception)
    fun errorFor(exception: Exception): Failure = handleException(exception)
    fun handleError(exception: Exception): Failure = handleException(exception)
}
