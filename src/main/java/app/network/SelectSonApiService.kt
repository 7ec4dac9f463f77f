/*
 * Declares the form-encoded POST to family/sons. It sends three ids as strings and parses the
 * answer into SelectSonModel.
 */
package app.network

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SelectSonApiService {
    @FormUrlEncoded
    @POST("family/sons")
    suspend fun getSelectSon(
        @Field("id_parent") id_parent: String,
        @Field("id_instutition") id_instutition: String,
        @Field("id_son_principal") id_son_principal: String
    ): Response<SelectSonModel>
}
