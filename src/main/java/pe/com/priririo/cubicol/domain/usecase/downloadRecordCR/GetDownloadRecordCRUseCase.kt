/*
 * Fetches a file by path through ClassroomRepository.getFile and answers the raw OkHttp
 * ResponseBody, which the caller must close. UseCase.invoke runs it off the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.downloadRecordCR

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.repository.ClassroomRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetDownloadRecordCRUseCase(private val repository: ClassroomRepository) : UseCase<ResponseBody, GetDownloadRecordCRUseCase.Params>() {
    data class Params(val path: String)

    /**
     * The path is forwarded unchanged.
     */
    override suspend fun run(params: Params): Either<Failure, ResponseBody> = repository.getFile(params.path)
}
