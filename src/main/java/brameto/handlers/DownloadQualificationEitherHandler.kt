package brameto.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity

/**
 * Envía al ViewModel el resultado de la consulta de descarga de libreta.
 */
class DownloadQualificationEitherHandler(
    private val viewModel: QualificationViewModel
) : Function1<Either<Failure, DownloadQualificationMainEntity>, Unit> {

    override fun invoke(either: Either<Failure, DownloadQualificationMainEntity>) {
        // A failure goes to QualificationFailureRef. On success, a null datos publishes nothing, and a
        // null descargarLibreta publishes false.
        either.either(
            QualificationFailureRef(viewModel),
            { entity: DownloadQualificationMainEntity ->
                entity.datos?.let { datos ->
                    val descargarLibreta = datos.descargarLibreta ?: false
                    viewModel.loadingStateLive.value = descargarLibreta
                }
            }
        )
    }
}
