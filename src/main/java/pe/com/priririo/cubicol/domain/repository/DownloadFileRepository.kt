/*
 * Declares how a file is fetched by its path, answering either a Failure or a DownloadResponse.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import network.DownloadResponse

interface DownloadFileRepository {
    suspend fun getFile(path: String): Either<Failure, DownloadResponse>
}
