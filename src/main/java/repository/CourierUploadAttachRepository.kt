/*
 * Uploads one courier attachment through the endpoints and turns the reply into
 * CourierUploadAttachPrinEntity. A Left failure is returned unchanged.
 */
package repository

import app.network.endpoints.CourierUploadAttachEndPoints
import okhttp3.MultipartBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierUploadAttachPrinEntity

class CourierUploadAttachRepository(private val endPoints: CourierUploadAttachEndPoints) :
    pe.com.priririo.cubicol.domain.repository.CourierUploadAttachRepository {
    /**
     * A null folderId, recipients or fileType is sent as an empty string, but the file part may
     * stay null. When the reply has no datos, publicacion and adjunto are both null in the entity.
     */
    override suspend fun uploadAttach(
        file: MultipartBody.Part?,
        extension: String,
        email: String,
        folderId: String?,
        recipients: String?,
        fileType: String?
    ): Either<Failure, CourierUploadAttachPrinEntity> =
        when (val result = endPoints.uploadAttach(file, extension, email, folderId.orEmpty(), recipients.orEmpty(), fileType.orEmpty())) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                CourierUploadAttachPrinEntity(result.b.status, result.b.log, result.b.datos?.publicacion, result.b.datos?.adjunto)
            )
        }
}
