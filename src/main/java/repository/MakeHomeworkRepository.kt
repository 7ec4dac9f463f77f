/*
 * Sends a homework submission: the params' scalar fields go as a map keyed by their own names,
 * alongside the attachments list.
 */
package repository

import app.network.endpoints.MakeHomeworkEndPoints
import pe.com.priririo.cubicol.domain.usecase.makeHomework.GetMakeHomeworkUseCase

class MakeHomeworkRepository(private val endPoints: MakeHomeworkEndPoints) :
    pe.com.priririo.cubicol.domain.repository.MakeHomeworkRepository {
    /**
     * The result type is whatever endPoints.makeHomework returns. Each value goes into the map
     * exactly as the params hold it, with no defaulting.
     */
    override suspend fun makeHomework(params: GetMakeHomeworkUseCase.Params) = with(params) {
        endPoints.makeHomework(
            mapOf(
                "op" to op, "schoolId" to schoolId, "profileId" to profileId, "sessionKey" to sessionKey,
                "clientId" to clientId, "rolKey" to rolKey, "schoolYear" to schoolYear, "publishIdReply" to publishIdReply,
                "publishId" to publishId, "publishReply" to publishReply, "attachmentsEdit" to attachmentsEdit,
                "answerId" to answerId, "token" to token
            ),
            attachments
        )
    }
}
