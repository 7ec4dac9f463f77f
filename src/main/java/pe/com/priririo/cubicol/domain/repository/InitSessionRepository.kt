/*
 * Declares how a session is started for a school id, answering either a Failure or an
 * InitSessionEntity.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.init.InitSessionEntity

interface InitSessionRepository {
    suspend fun initSession(schoolId: String): Either<Failure, InitSessionEntity>
}
