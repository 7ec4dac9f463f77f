/*
 * Fetches the contacts a user may write to from CourierContactsRepository. Every Params field
 * defaults to an empty string, so Params() alone asks with three empty values. Callers fill only
 * the filters they need.
 */
package pe.com.priririo.cubicol.domain.usecase.courier

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsPrinEntity
import pe.com.priririo.cubicol.domain.repository.CourierContactsRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The users the signed-in user may write to. */
class GetCourierContactsUseCase(private val repository: CourierContactsRepository) :
    UseCase<CourierContactsPrinEntity, GetCourierContactsUseCase.Params>() {
    /**
     * Example: Params(period = "X") sends an empty bauCode, "X" and an empty courseBau, in that
     * order.
     */
    data class Params(val bauCode: String = "", val period: String = "", val courseBau: String = "")

    /**
     * Forwards the three strings unchanged and answers the repository's Either.
     */
    override suspend fun run(params: Params): Either<Failure, CourierContactsPrinEntity> =
        repository.getCourierContacts(params.bauCode, params.period, params.courseBau)
}
