/*
 * A Retrofit endpoint that posts fifteen string fields as one URL-encoded form to login and
 * returns the response with a nullable LoginResult body.
 */
package api

import login.LoginResult
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LoginService {
    @FormUrlEncoded
    @POST("login")
    suspend fun getLogin(
        @Field("idusuario") idusuario: String,
        @Field("login") login: String,
        @Field("pass") pass: String,
        @Field("pemsys") pemsys: String,
        @Field("metodo") metodo: String,
        @Field("pcs") pcs: String,
        @Field("apn") apn: String,
        @Field("fec") fec: String,
        @Field("ver") ver: String,
        @Field("usm") usm: String,
        @Field("hos") hos: String,
        @Field("por") por: String,
        @Field("seg") seg: String,
        @Field("pas") pas: String,
        @Field("nro") nro: String
    ): Response<LoginResult?>
}
