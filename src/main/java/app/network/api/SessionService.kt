package app.network.api

import config.ConfigLoginMainResponse
import init.InitSessionResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import token.TokenResponse

/** The calls that start a session: the app's token, the school, and how its users sign in. */
interface SessionService {
    @FormUrlEncoded
    @POST("token")
    suspend fun getToken(@Field("clientId") clientId: String): Response<TokenResponse>

    @FormUrlEncoded
    @POST("init")
    suspend fun initSession(@Field("schoolId") schoolId: String): Response<InitSessionResponse>

    @POST("config/login")
    suspend fun getConfigLogin(): Response<ConfigLoginMainResponse>
}
