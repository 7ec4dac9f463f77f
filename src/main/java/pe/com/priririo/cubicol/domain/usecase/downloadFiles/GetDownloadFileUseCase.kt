/*
 * Downloads a file by its path through DownloadFileRepository.getFile and answers a
 * DownloadResponse or a Failure. UseCase.invoke runs the download on Dispatchers.IO and delivers
 * the result on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.downloadFiles

import network.DownloadResponse
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.repository.DownloadFileRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** Downloads a file of the school by its path. */
class GetDownloadFileUseCase(private val repository: DownloadFileRepository) :
    UseCase<DownloadResponse, GetDownloadFileUseCase.Params>() {
    data class Params(val path: String)

    /**
     * The path is forwarded unchanged.
     */
    override suspend fun run(params: Params): Either<Failure, DownloadResponse> = repository.getFile(params.path)
}
