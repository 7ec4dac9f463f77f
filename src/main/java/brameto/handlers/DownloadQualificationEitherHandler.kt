package brameto.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity

/**
 * Envía al ViewModel el resultado de la consulta de descarga de libreta.
 */
class DownloadQualificationEitherHandler(
    private val viewModel: QualificationViewModel
) : Function1<Either, Unit> {

    override fun invoke(either: Either) {
        // A failure goes to FailureHandlerRef. On success, a null datos publishes nothing, and a
        // null descargarLibreta publishes false.
        either.either(
            FailureHandlerRef(viewModel),
            { entity: DownloadQualificationMainEntity ->
                entity.datos?.let { datos ->
                    val descargarLibreta = datos.descargarLibreta ?: false
                    viewModel.loadingState.j(descargarLibreta)
                }
            }
        )
    }
}
