package pe.com.priririo.cubicol.domain.usecase.room

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.repository.PushRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Deletes one push notification kept on the device; the result is the rows deleted. */
class GetDeletePushDataUseCase(private val repository: PushRepository) : UseCase<Int, GetDeletePushDataUseCase.Params>() {
    data class Params(val id: Long)

    override suspend fun run(params: Params): Either<Failure, Int> = Either.Right(repository.deletePush(params.id))
}
