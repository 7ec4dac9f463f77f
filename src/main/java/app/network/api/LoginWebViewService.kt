/*
 * Declares one GET to a caller-given URL whose answer stays a raw body; a null param is left out
 * of the query.
 */
package app.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface LoginWebViewService {
    @GET
    suspend fun getLogin(
        @Url url: String?,
        @Query("param1") param1: String?,
        @Query("param2") param2: String?,
        @Query("param3") param3: String?,
        @Query("param4") param4: String?
    ): Response<ResponseBody>
}
