/*
 * A Retrofit endpoint that posts the user id, idpwd and idcarta as a form to
 * courier/attachment/delete; the response body is typed as nullable.
 */
package api

import courier.CourierDeleteAttachResult
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CourierService {
    @FormUrlEncoded
    @POST("courier/attachment/delete")
    suspend fun getCourierDeleteAttach(
        @Field("idusuario") idusuario: String,
        @Field("idpwd") idpwd: String,
        @Field("idcarta") idcarta: String
    ): Response<CourierDeleteAttachResult?>
}
