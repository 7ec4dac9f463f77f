/*
 * Fetches the statistics for one user by passing the user code to the qualification repository and
 * returning its Either unchanged.
 */
package pe.com.priririo.cubicol.domain.usecase.qualification

import pe.com.priririo.cubicol.domain.entity.qualification2.statistic.StatisticsPrinEntity
import pe.com.priririo.cubicol.domain.repository.QualificationRepository
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetStatisticsUseCase(private val repository: QualificationRepository) :
    UseCase<StatisticsPrinEntity, GetStatisticsUseCase.Params>() {
    /**
     * userCode is the only input and is sent without checks.
     */
    data class Params(val userCode: String)

    override suspend fun run(params: Params): Either<Failure, StatisticsPrinEntity> = repository.getStatistics(params.userCode)
}
