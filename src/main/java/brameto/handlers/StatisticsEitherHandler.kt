/*
 * Routes the statistics outcome to QualificationViewModel. A Failure is sent to the view model's
 * base failure handling. A statistics entity clears the loading indicator and is then written to
 * statisticsData.
 */
package brameto.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.qualification2.statistic.StatisticsPrinEntity

/**
 * Envía al ViewModel el resultado de las estadísticas.
 */
class StatisticsEitherHandler(
    private val viewModel: QualificationViewModel
) : Function1<Either<Failure, StatisticsPrinEntity>, Unit> {

    override fun invoke(either: Either<Failure, StatisticsPrinEntity>) {
        // Each lambda is typed for one side of the Either: Failure first, StatisticsPrinEntity
        // second.
        either.either(
            { failure: Failure ->
                viewModel.handleUseCaseFailureFromBase(failure)
            },
            { entity: StatisticsPrinEntity ->
                viewModel.showLoading(false)
                viewModel.statisticsData.value = entity
            }
        )
    }
}
