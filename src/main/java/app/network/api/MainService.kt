/*
 * Declares the main screen's Retrofit calls. menu/user and app/version are form-encoded, while
 * courier/menu and app/check are POSTs sent with no fields.
 */
package app.network.api

import app.menu.RightUserMenuMainResponse
import courier.CourierMenuResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import version.CheckAppResponse
import version.UpdateVersionResponse

/** The calls of the main screen: the user's menus, the mail folders and the app's version. */
interface MainService {
    @FormUrlEncoded
    @POST("menu/user")
    suspend fun getRightUserMenu(@Field("userCode") userCode: String): Response<RightUserMenuMainResponse>

    @POST("courier/menu")
    suspend fun getCourierMenu(): Response<CourierMenuResponse>

    @POST("app/check")
    suspend fun checkApp(): Response<CheckAppResponse>

    /**
     * Sends version and platform as given; the answer parses into UpdateVersionResponse.
     */
    @FormUrlEncoded
    @POST("app/version")
    suspend fun updateVersion(@Field("version") version: String, @Field("platform") platform: String): Response<UpdateVersionResponse>
}
