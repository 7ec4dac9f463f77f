package app.network

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface QualificationApiService {
    @FormUrlEncoded
    @POST("qualification")
    suspend fun getQualification(@Field("id_son") id_son: String): Response<QualificationModel>
}
