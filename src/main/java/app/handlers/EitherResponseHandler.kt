package app.handlers

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import network.DownloadResponse

/**
 * Routes the download result to the failure handler or to the response handler.
 */
class EitherResponseHandler : Function1<Either<Failure, DownloadResponse>, Unit> {
    val viewModel: MainViewModel
    val tag: String

    constructor(viewModel: MainViewModel, tag: String) {
        this.viewModel = viewModel
        this.tag = tag
    }

    /**
     * The failure goes to the first handler. On success, the response goes on with this tag.
     */
    override fun invoke(p1: Either<Failure, DownloadResponse>) {
        p1.either(DownloadFileFailureHandler(viewModel), DownloadResponseHandler(viewModel, tag))
    }
}
