/*
 * Uploads a mail attachment through CourierUploadAttachRepository.uploadAttach. The answer carries
 * the id that GetCourierDeleteAttachUseCase later takes as attachId. A null folderId means no
 * draft exists yet, so later uploads must reuse the folder the first one answered to keep the
 * attachments together.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import okhttp3.MultipartBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierUploadAttachPrinEntity
import pe.com.priririo.cubicol.domain.repository.CourierUploadAttachRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Uploads a file (part "adjunto") to the draft folderId; with none, to a new draft. */
class GetCourierAttachFileUseCase(private val repository: CourierUploadAttachRepository) :
    UseCase<CourierUploadAttachPrinEntity, GetCourierAttachFileUseCase.Params>() {
    /**
     * All six values go to uploadAttach in the order they are declared. file, folderId, recipients
     * and fileType may each be null and pass through unchanged, while extension and email are
     * required.
     */
    data class Params(
        val file: MultipartBody.Part?,
        val extension: String,
        val email: String,
        val folderId: String?,
        val recipients: String?,
        val fileType: String?
    )

    /**
     * Runs on Dispatchers.IO when started through UseCase.invoke.
     */
    override suspend fun run(params: Params): Either<Failure, CourierUploadAttachPrinEntity> =
        repository.uploadAttach(params.file, params.extension, params.email, params.folderId, params.recipients, params.fileType)
}
