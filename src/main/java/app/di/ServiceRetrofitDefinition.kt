/*
 * Koin factory function that builds a Retrofit whose base URL is read from SecureStorage and whose
 * HTTP client is the OkHttpClient from the scope.
 */
package app.di

import preferences.SecureStorage
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ServiceRetrofitDefinition: (Scope, DefinitionParameters) -> Retrofit {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Retrofit {
        val secure: SecureStorage = scope.get()
        val okHttpClient: OkHttpClient = scope.get()
        // Retrofit tries converters in the order they are added, so scalars handles String and
        // primitive bodies first, and every other type falls to Gson. The baseUrl is read once
        // when this runs, and Retrofit throws if it is malformed or its path does not end in "/".
        return Retrofit.Builder()
            .baseUrl(secure.baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(
                Gson()
            ))
            .client(okHttpClient)
            .build()
    }
}
