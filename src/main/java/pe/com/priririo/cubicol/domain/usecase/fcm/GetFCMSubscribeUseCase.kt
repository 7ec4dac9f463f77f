package pe.com.priririo.cubicol.domain.usecase.fcm

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.repository.FCMSubscribeRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Subscribes this device to a push topic, or unsubscribes it; the result says which and whether it failed. */
class GetFCMSubscribeUseCase(private val repository: FCMSubscribeRepository) :
    UseCase<String, GetFCMSubscribeUseCase.Params>() {
    data class Params(val topic: String, val subscribe: Boolean)

    override suspend fun run(params: Params): Either<Failure, String> =
        Either.Right(repository.subscribe(params.topic, params.subscribe))
}
