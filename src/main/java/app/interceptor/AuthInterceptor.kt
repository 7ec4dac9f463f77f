package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import preferences.SecureStorage

/**
 * Sends the session token of the signed-in user with every call, or before sign-in the app's
 * access token, once there is one; keeps the session cookie an answer sets.
 */
class AuthInterceptor(private val secure: SecureStorage) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = secure.getUserToken().ifEmpty { secure.getAccessToken() }
        val request = chain.request()
        val response = chain.proceed(
            if (token.isEmpty()) request
            else request.newBuilder().header("Authorization", "Bearer $token").build()
        )
        // The web login answers the session cookie of the school's web pages.
        response.header("Set-Cookie")?.let { secure.setCookie(it.substringBefore(';')) }
        return response
    }
}
