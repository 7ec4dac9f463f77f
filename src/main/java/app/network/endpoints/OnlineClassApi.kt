/*
 * Declares one form-encoded POST to classroom/link that carries the meeting, teacher, course,
 * period and domain values, returning the raw Response of ClassRoom.
 */
package app.network.endpoints

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import welnerio.ClassRoom

interface OnlineClassApi {
    /**
     * Retrofit converts the Boolean fields hg, bg and p to strings, so they are sent as true or
     * false.
     */
    @FormUrlEncoded
    @POST("classroom/link")
    suspend fun getClassRoom(
        @Field("zoom") zoom: String,
        @Field("zoomcode") zoomcode: String,
        @Field("idteacher") idteacher: String,
        @Field("hg") hg: Boolean,
        @Field("bg") bg: Boolean,
        @Field("p") p: Boolean,
        @Field("domain") domain: String,
        @Field("idcourse") idcourse: String,
        @Field("idperiod") idperiod: String,
        @Field("init") init: String
    ): Response<ClassRoom>
}
