/*
 * Asks QualificationRepository.getDownload whether the report card may be downloaded. Params is
 * Any and unused, so any value, such as Unit, works. UseCase.invoke runs the call off the main
 * thread, then hands the Either to onResult on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.downloadQualification

import pe.com.priririo.cubicol.domain.entity.downloadQualification.DownloadQualificationMainEntity
import pe.com.priririo.cubicol.domain.repository.QualificationRepository
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetDownloadQualificationUseCase(private val repository: QualificationRepository) :
    UseCase<DownloadQualificationMainEntity, Any>() {
    /** Whether the report card may be downloaded; it takes no params. */
    override suspend fun run(params: Any): Either<Failure, DownloadQualificationMainEntity> = repository.getDownload()
}
