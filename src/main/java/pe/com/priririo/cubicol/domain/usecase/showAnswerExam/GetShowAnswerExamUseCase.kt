package pe.com.priririo.cubicol.domain.usecase.showAnswerExam

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.repository.ShowAnswerRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The page of an attempt's answers: its id and the key and key time its result link carries. */
class GetShowAnswerExamUseCase(private val repository: ShowAnswerRepository) : UseCase<ResponseBody, GetShowAnswerExamUseCase.Params>() {
    data class Params(val answerId: String, val key: String, val keyTime: String, val token: String)

    override suspend fun run(params: Params): Either<Failure, ResponseBody> =
        repository.getAnswer(params.answerId, params.key, params.keyTime, params.token)
}
