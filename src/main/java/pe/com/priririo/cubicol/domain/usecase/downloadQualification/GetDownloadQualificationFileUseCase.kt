/*
 * Fetches the raw report file of a period through QualificationRepository.getFile. The answer is
 * an OkHttp ResponseBody, which the caller must read and close.
 */
package pe.com.priririo.cubicol.domain.usecase.downloadQualification

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.domain.repository.QualificationRepository
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetDownloadQualificationFileUseCase(private val repository: QualificationRepository) :
    UseCase<ResponseBody, GetDownloadQualificationFileUseCase.Params>() {
    data class Params(val period: String)

    /**
     * Runs on Dispatchers.IO when started through UseCase.invoke, so the onResult callback gets
     * the body on the main thread.
     */
    override suspend fun run(params: Params): Either<Failure, ResponseBody> = repository.getFile(params.period)
}
