package pe.com.priririo.cubicol.domain.usecase.room

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.repository.PushRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Deletes every push notification kept on the device; the result is the rows deleted. */
class GetDeleteAllPushDataUseCase(private val repository: PushRepository) : UseCase<Int, Any>() {
    override suspend fun run(params: Any): Either<Failure, Int> = Either.Right(repository.deleteAll())
}
