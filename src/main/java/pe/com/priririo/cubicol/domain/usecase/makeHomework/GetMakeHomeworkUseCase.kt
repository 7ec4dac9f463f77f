package pe.com.priririo.cubicol.domain.usecase.makeHomework

import pe.com.priririo.cubicol.domain.entity.attachRequest.AttachRequest
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity
import pe.com.priririo.cubicol.domain.repository.MakeHomeworkRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/**
 * Sends an answer to publishId (a reply to publishIdReply) with its files, op
 * "publicacion-respuesta-guardar"; or, op "publicacion-respuesta-actualizar", replaces answer
 * answerId keeping the files in attachmentsEdit (JSON).
 */
class GetMakeHomeworkUseCase(private val repository: MakeHomeworkRepository) :
    UseCase<MakeHomeworkPrinEntity, GetMakeHomeworkUseCase.Params>() {
    data class Params(
        val op: String,
        val schoolId: String,
        val profileId: String,
        val sessionKey: String,
        val clientId: String,
        val rolKey: String,
        val schoolYear: String,
        val publishIdReply: String,
        val publishId: String,
        val publishReply: String,
        val attachments: List<AttachRequest>,
        val attachmentsEdit: String? = null,
        val answerId: String? = null,
        val token: String? = null
    )

    override suspend fun run(params: Params) = repository.makeHomework(params)
}
