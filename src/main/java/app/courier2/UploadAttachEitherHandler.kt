/*
 * Handles the result of uploading an attachment from compose: failures go to
 * UploadAttachFailureHandler; a success entity hides loading, then on status "success" posts a
 * confirmation to messageEvent and passes the upload details to navigator.onAttached, else shows
 * an attach error.
 */
package app.courier2

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.attach.CourierUploadAttachPrinEntity

class UploadAttachEitherHandler(
    private val presenter: CourierSendViewModel,
    private val folderId: String,
    private val fileName: String,
    private val fileType: String
) : Function1<Either<Failure, CourierUploadAttachPrinEntity>, Unit> {

    override fun invoke(p1: Either<Failure, CourierUploadAttachPrinEntity>) {
        // Failures go to UploadAttachFailureHandler. Only the success branch hides the loading state here.
        p1.either(
            UploadAttachFailureHandler(presenter)
        ) {
            presenter.showLoading(false)
            // The match is case-sensitive: only the exact "success" counts.
            val sts = if (it.status.equals("success", false)) "success" else ""
            when (sts) {
                "success" -> {
                    presenter.messageEvent.value = "Archivo adjuntado"
                    // Null publicacion becomes "" and null adjunto becomes 0; folderId, fileName
                    // and fileType from the constructor pass through unchanged.
                    presenter.navigator?.onAttached(folderId,
                        it.publicacion ?: "", it.adjunto ?: 0, fileName, fileType)
                }
                else -> {
                    presenter.navigator?.showError("Error al adjuntar")
                }
            }
        }
    }
}
