/*
 * Routes the annual attendance outcome to QualificationViewModel. A Failure goes to the view
 * model's base failure handling. An entity first switches the loading indicator off and then
 * becomes the value of attendanceData.
 */
package brameto.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.attendanceAnnual.AttendanceAnnualPrinEntity

/**
 * Envía al ViewModel el resultado de la asistencia anual.
 */
class AttendanceEitherHandler(
    private val viewModel: QualificationViewModel
) : Function1<Either<Failure, AttendanceAnnualPrinEntity>, Unit> {

    override fun invoke(either: Either<Failure, AttendanceAnnualPrinEntity>) {
        // The first lambda takes the Failure side and the second takes the entity side.
        either.either(
            { failure: Failure ->
                viewModel.handleUseCaseFailureFromBase(failure)
            },
            { entity: AttendanceAnnualPrinEntity ->
                viewModel.showLoading(false)
                viewModel.attendanceData.value = entity
            }
        )
    }
}
