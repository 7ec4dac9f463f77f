/*
 * Fetches a file by path from the endpoints and wraps the successful body in a DownloadResponse. A
 * Left failure is returned unchanged.
 */
package repository

import network.DownloadResponse
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import source.IDownloadRecordCREndPoints

class DownloadFileRepository(private val endPoints: IDownloadRecordCREndPoints) :
    pe.com.priririo.cubicol.domain.repository.DownloadFileRepository {
    override suspend fun getFile(path: String): Either<Failure, DownloadResponse> =
        when (val result = endPoints.getFile(path)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(DownloadResponse(result.b))
        }
}
