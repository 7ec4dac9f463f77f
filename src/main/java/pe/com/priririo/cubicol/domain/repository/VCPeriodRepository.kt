/*
 * Declares how the VC period data of one period string is fetched, answering either a Failure or a
 * VCPeriodPrinEntity.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.dorneTec.VCPeriodPrinEntity

interface VCPeriodRepository {
    suspend fun getVCPeriod(period: String): Either<Failure, VCPeriodPrinEntity>
}
