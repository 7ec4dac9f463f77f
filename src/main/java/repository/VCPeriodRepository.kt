/*
 * Fetches the periods of a classroom for a given period and wraps the reply's datos in
 * VCPeriodPrinEntity.
 */
package repository

import app.network.endpoints.DorneTecEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.dorneTec.VCPeriodPrinEntity
import preferences.SecureStorage

/** The periods of the user's classroom (a family's selected child's). */
class VCPeriodRepository(private val endPoints: DorneTecEndPoints, private val secure: SecureStorage) :
    pe.com.priririo.cubicol.domain.repository.VCPeriodRepository {
    /**
     * The stored child id is used unless it is empty, in which case the stored user code is used.
     * A Left failure is returned unchanged.
     */
    override suspend fun getVCPeriod(period: String): Either<Failure, VCPeriodPrinEntity> =
        when (val result = endPoints.getVCPeriod(secure.getSonId().ifEmpty { secure.getUserCode() }, period)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(VCPeriodPrinEntity(result.b.datos))
        }
}
