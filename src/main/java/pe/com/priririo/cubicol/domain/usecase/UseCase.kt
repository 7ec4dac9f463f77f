package pe.com.priririo.cubicol.domain.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

/**
 * A use case runs its work off the main thread and hands the result to onResult on the main
 * thread, within the given scope.
 */
abstract class UseCase<out Type : Any, in Params> {

    abstract suspend fun run(params: Params): Either<Failure, Type>

    operator fun invoke(
        scope: CoroutineScope,
        params: Params,
        onResult: (Either<Failure, Type>) -> Unit = {}
    ): Job = scope.launch(Dispatchers.Main) {
        onResult(withContext(Dispatchers.IO) { run(params) })
    }
}
