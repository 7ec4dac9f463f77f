package pe.com.priririo.cubicol.domain.usecase.room

import kotlinx.coroutines.flow.Flow
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.repository.PushRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The unread push notifications on the device, counted anew on every change. */
class GetCountPushUseCase(private val repository: PushRepository) : UseCase<Flow<Int>, Any>() {
    override suspend fun run(params: Any): Either<Failure, Flow<Int>> = Either.Right(repository.countPush())
}
