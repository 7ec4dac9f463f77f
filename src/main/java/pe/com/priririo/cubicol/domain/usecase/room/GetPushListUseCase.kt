/*
 * Lists the push notifications stored on the device by wrapping the repository's flow in
 * Either.Right, so run itself never builds a Left.
 */
package pe.com.priririo.cubicol.domain.usecase.room

import kotlinx.coroutines.flow.Flow
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.repository.PushRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase
import pe.com.priririo.cubicol.model.PushData

/** The push notifications on the device, listed anew on every change. */
class GetPushListUseCase(private val repository: PushRepository) : UseCase<Flow<List<PushData>>, Any>() {
    override suspend fun run(params: Any): Either<Failure, Flow<List<PushData>>> = Either.Right(repository.listPush())
}
