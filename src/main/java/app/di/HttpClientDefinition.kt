/*
 * Builds the app's OkHttpClient for Koin from an AuthInterceptor resolved out of the scope, adding
 * a silent logging interceptor, disabling connection reuse and setting timeouts.
 */
package app.di

import app.interceptor.AuthInterceptor
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.util.concurrent.TimeUnit

object HttpClientDefinition : (Scope, DefinitionParameters) -> OkHttpClient {
    override fun invoke(p1: Scope, p2: DefinitionParameters): OkHttpClient {
       val authInterceptor: AuthInterceptor = p1.get()
        val loggerInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        val okHttpClientBuilder = OkHttpClient.Builder().run {
            addInterceptor(loggerInterceptor)
            // Zero idle connections with a one-nanosecond keep-alive means a finished connection
            // is evicted rather than reused.
            connectionPool(ConnectionPool(0, 1 , TimeUnit.NANOSECONDS))
            connectTimeout(HTTP.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
            readTimeout(HTTP.CONNECTION_TIMEOUT.toLong(), TimeUnit.SECONDS)
            // Application interceptors run in the order added, so the auth interceptor runs after
            // the logger.
            addInterceptor(authInterceptor)
        }
        return okHttpClientBuilder.build()
    }
}
