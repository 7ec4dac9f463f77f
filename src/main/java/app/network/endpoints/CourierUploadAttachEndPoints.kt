/*
 * Uploads a mail attachment as a multipart request. The file part is passed through as given, and
 * the five text values are turned into request bodies. The call then goes to
 * CourierApi.uploadAttach inside sessionCall, which returns the CourierSaveResult or a Failure.
 */
package app.network.endpoints

import app.network.NetworkHandler
import app.network.api.CourierApi
import courier.CourierSaveResult
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import retrofit2.Retrofit

/** Uploads a file (the part "adjunto") to the draft folderId, "" for a new draft. */
interface CourierUploadAttachEndPoints {
    suspend fun uploadAttach(
        file: MultipartBody.Part?, extension: String, email: String, folderId: String, recipients: String, fileType: String
    ): Either<Failure, CourierSaveResult>

    class CourierUploadAttachEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) :
        CourierUploadAttachEndPoints {
        private val service by lazy { retrofit.create(CourierApi::class.java) }

        override suspend fun uploadAttach(
            file: MultipartBody.Part?, extension: String, email: String, folderId: String, recipients: String, fileType: String
        ): Either<Failure, CourierSaveResult> =
            sessionCall(networkHandler) {
                // toRequestBody() with no argument builds each text part with no media type.
                // Because the conversion sits inside the block, it runs on the IO dispatcher and
                // only after the connectivity check has passed.
                service.uploadAttach(
                    file, extension.toRequestBody(), email.toRequestBody(), folderId.toRequestBody(),
                    recipients.toRequestBody(), fileType.toRequestBody()
                )
            }
    }
}
