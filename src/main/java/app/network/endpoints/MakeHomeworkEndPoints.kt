/*
 * Builds a multipart homework request. Attachments that have a path become file parts named
 * adjunto0, adjunto1 and so on, and non-null fields become text bodies. Both go to
 * MakeHomeworkService.makeHomework inside sessionCall, so nothing is built while the device is
 * offline.
 */
package app.network.endpoints

import api.MakeHomeworkService
import app.network.NetworkHandler
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.attachRequest.AttachRequest
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity
import retrofit2.Retrofit

/** Sends a homework answer or forum reply: its fields, and each attachment's file as a part. */
interface MakeHomeworkEndPoints {
    suspend fun makeHomework(fields: Map<String, String?>, attachments: List<AttachRequest>): Either<Failure, MakeHomeworkPrinEntity>

    class MakeHomeworkEndPointsImpl(private val retrofit: Retrofit, private val networkHandler: NetworkHandler) :
        MakeHomeworkEndPoints {
        private val service by lazy { retrofit.create(MakeHomeworkService::class.java) }

        override suspend fun makeHomework(fields: Map<String, String?>, attachments: List<AttachRequest>) =
            sessionCall(networkHandler) {
                // Attachments with a null or empty path are dropped before numbering, so the
                // indexes stay contiguous. For example, with three attachments where the second
                // has no path, the parts are named adjunto0 and adjunto1.
                val files = attachments.filter { !it.path.isNullOrEmpty() }.mapIndexed { index, attach ->
                    val file = File(attach.path!!)
                    // The part's filename falls back to the file's own name when attach.name is
                    // null. A null or unparsable type gives a body with no media type.
                    MultipartBody.Part.createFormData("adjunto$index", attach.name ?: file.name, file.asRequestBody(attach.type?.toMediaTypeOrNull()))
                }
                // Null values are removed before mapping, which is why value!! cannot throw. For
                // example, from fields a="1" and b=null, only a is sent.
                service.makeHomework(fields.filterValues { it != null }.mapValues { it.value!!.toRequestBody() }, files)
            }
    }
}
