/*
 * Declares the courier Retrofit calls: listing messages, moving them, writing, saving and sending
 * messages, and uploading an attachment. The upload is a multipart POST whose text parts are
 * RequestBody values the caller builds; every other call is form-encoded. Only the listing, moving
 * and sending calls carry a token field. Each call suspends and returns a retrofit Response, so a
 * failed HTTP status comes back as a value, not an exception.
 */
package app.network.api

import app.courier.CourierPrinResponse
import courier.CourierMoveResult
import courier.CourierSaveResult
import courier.CourierSendResult
import courier.CourierWriteResult
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface CourierApi {
    /**
     * query_type, segment_id and course_id are Ints sent in decimal string form. schedule_id and
     * search are non-null Strings, so even an empty search is sent, as "search=".
     */
    @FormUrlEncoded
    @POST("courier/messages")
    suspend fun getCourier(
        @Field("username") username: String,
        @Field("token") token: String,
        @Field("query_type") query_type: Int,
        @Field("segment_id") segment_id: Int,
        @Field("course_id") course_id: Int,
        @Field("schedule_id") schedule_id: String,
        @Field("search") search: String
    ): Response<CourierPrinResponse>

    /** ids: the message ids joined by commas. */
    @FormUrlEncoded
    @POST("courier/move")
    suspend fun moveMessages(
        @Field("token") token: String,
        @Field("ids") ids: String,
        @Field("destino") destino: String,
        @Field("status") status: String
    ): Response<CourierMoveResult>

    /** subject: the original message's publicacion (or the new subject); message: the kind of answer. */
    @FormUrlEncoded
    @POST("courier/write")
    suspend fun writeMessage(
        @Field("buzonOrigen") buzonOrigen: String,
        @Field("subject") subject: String,
        @Field("message") message: String
    ): Response<CourierWriteResult>

    /** to, cc, cco: the users joined by commas; publicacion: the draft to update, "" for a new one. */
    @FormUrlEncoded
    @POST("courier/save")
    suspend fun saveMessage(
        @Field("subject") subject: String,
        @Field("message") message: String,
        @Field("to") to: String,
        @Field("cc") cc: String,
        @Field("cco") cco: String,
        @Field("publicacion") publicacion: String
    ): Response<CourierSaveResult>

    /**
     * Sends the same message fields as saveMessage plus token and userId. Every field is a
     * non-null String, so each one appears in the form even when empty.
     */
    @FormUrlEncoded
    @POST("courier/send")
    suspend fun sendMessage(
        @Field("token") token: String,
        @Field("userId") userId: String,
        @Field("subject") subject: String,
        @Field("message") message: String,
        @Field("to") to: String,
        @Field("cc") cc: String,
        @Field("cco") cco: String,
        @Field("publicacion") publicacion: String
    ): Response<CourierSendResult>

    /** file: the part "adjunto"; folderId: the draft it joins, "" for a new one. */
    @Multipart
    @POST("courier/attachment/upload")
    suspend fun uploadAttach(
        @Part file: MultipartBody.Part?,
        @Part("extension") extension: RequestBody,
        @Part("email") email: RequestBody,
        @Part("folderId") folderId: RequestBody,
        @Part("recipients") recipients: RequestBody,
        @Part("fileType") fileType: RequestBody
    ): Response<CourierSaveResult>
}
