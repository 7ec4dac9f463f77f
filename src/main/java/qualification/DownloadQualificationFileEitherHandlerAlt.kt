/*
 * Sends the result of a report card file download to the view model, just as
 * DownloadQualificationFileEitherHandler does. A Failure goes to handleUseCaseFailureFromBase and
 * a ResponseBody goes to handleSuccessDownloadQualificationFile.
 */
package qualification

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

class DownloadQualificationFileEitherHandlerAlt(private val viewModel: QualificationViewModel) : (
    Either<Failure, ResponseBody>
) -> Unit {
    override fun invoke(either: Either<Failure, ResponseBody>) {
            either.either(
                viewModel::handleUseCaseFailureFromBase,
                viewModel::handleSuccessDownloadQualificationFile
            )
    }
}
