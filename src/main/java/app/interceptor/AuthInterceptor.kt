package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import preferences.SecureStorage

/**
 * Sends the session token of the signed-in user with every call, or before sign-in the app's
 * access token, once there is one.
 */
class AuthInterceptor(private val secure: SecureStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = secure.getUserToken().ifEmpty { secure.getAccessToken() }
        val request = chain.request()
        return chain.proceed(
            if (token.isEmpty()) request
            else request.newBuilder().header("Authorization", "Bearer $token").build()
        )
    }
}
