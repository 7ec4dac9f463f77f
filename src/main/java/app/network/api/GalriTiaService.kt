/*
 * Declares the exam calls: a GET to a URL the caller passes with four optional query values, and a
 * form-encoded POST to exams/select.
 */
package app.network.api

import app.galritia.GalriTia
import app.galritia.GalriTiaResult
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface GalriTiaService {
    /**
     * The given url is used in place of a relative path, and any param that is null is left out of
     * the query string.
     */
    @GET
    suspend fun getGalriTia(
        @Url url: String?,
        @Query("param1") param1: String?,
        @Query("param2") param2: String?,
        @Query("param3") param3: String?,
        @Query("param4") param4: String?
    ): Response<GalriTia>

    @FormUrlEncoded
    @POST("exams/select")
    suspend fun getGalriTiaSelect(
        @Field("username") username: String,
        @Field("token") token: String,
        @Field("catalogoId") catalogoId: String,
        @Field("alumnoId") alumnoId: String,
        @Field("jornadaId") jornadaId: String
    ): Response<GalriTiaResult>
}
