/*
 * Fetches the virtual library from the record repository; no input is used, so whatever params are
 * given are never read.
 */
package pe.com.priririo.cubicol.domain.usecase.library

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.library.LibraryPrinEntity
import pe.com.priririo.cubicol.domain.repository.StudentRecordRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

/** The virtual library's types and books. */
class GetLibraryUseCase(private val repository: StudentRecordRepository) : UseCase<LibraryPrinEntity, Any>() {
    /**
     * The repository's Either is returned as is, with no mapping of failures.
     */
    override suspend fun run(params: Any): Either<Failure, LibraryPrinEntity> = repository.getLibrary()
}
