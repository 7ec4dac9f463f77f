/*
 * Declares uploading a file as a mail attachment.
 */
package pe.com.priririo.cubicol.domain.repository

import okhttp3.MultipartBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierUploadAttachPrinEntity

interface CourierUploadAttachRepository {
    /**
     * file is an OkHttp multipart part and may be null. extension and email are required, and
     * folderId, recipients and fileType may be null.
     */
    suspend fun uploadAttach(
        file: MultipartBody.Part?, extension: String, email: String, folderId: String?, recipients: String?, fileType: String?
    ): Either<Failure, CourierUploadAttachPrinEntity>
}
