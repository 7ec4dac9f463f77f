/*
 * Declares one form-encoded POST to classroom/periods with bauCode and period, returning the raw
 * VirtualClassPeriod Response.
 */
package app.network.endpoints

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import welnerio.VirtualClassPeriod

interface PeriodApi {
    @FormUrlEncoded
    @POST("classroom/periods")
    suspend fun getVCPeriod(@Field("bauCode") bauCode: String, @Field("period") period: String): Response<VirtualClassPeriod>
}
