package pe.com.priririo.cubicol.domain.repository

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

/** The answers of an exam attempt, as the school's page of them. */
interface ShowAnswerRepository {
    suspend fun getAnswer(answerId: String, key: String, keyTime: String, token: String): Either<Failure, ResponseBody>
}
