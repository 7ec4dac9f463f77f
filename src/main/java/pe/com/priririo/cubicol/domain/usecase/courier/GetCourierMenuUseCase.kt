/*
 * Fetches the mail folders through CourierMenuRepository.getCourierMenu. Params is Any and
 * ignored. UseCase.invoke runs the call off the main thread and delivers the Either on the main
 * thread.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity
import pe.com.priririo.cubicol.domain.repository.CourierMenuRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The signed-in user's mail folders with their unread counts. */
class GetCourierMenuUseCase(private val repository: CourierMenuRepository) : UseCase<CourierMenuPrinEntity, Any>() {
    override suspend fun run(params: Any): Either<Failure, CourierMenuPrinEntity> = repository.getCourierMenu()
}
