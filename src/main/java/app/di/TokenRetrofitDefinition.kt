/*
 * Builds the Retrofit for token calls from the by-type SecureStorage and OkHttpClient bindings,
 * with the base URL read from storage at the moment this factory runs.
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

object TokenRetrofitDefinition : (Scope, DefinitionParameters) -> Retrofit {
    override fun invoke(scope: Scope, params: DefinitionParameters): Retrofit {
        val securedStorage: SecureStorage = scope.get(SecureStorage::class, null)
        val okHttpClient: OkHttpClient = scope.get(OkHttpClient::class, null)

        // Retrofit.Builder methods change and return the same builder, so their results can be
        // dropped; let returns the result of build().
        return Retrofit.Builder().let { retrofitBuilder ->
            retrofitBuilder.baseUrl(securedStorage.baseUrl())
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create())
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(Gson()))
            retrofitBuilder.client(okHttpClient)
            retrofitBuilder.build()
        }
    }
}
