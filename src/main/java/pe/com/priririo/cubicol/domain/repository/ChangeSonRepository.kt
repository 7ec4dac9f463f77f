package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

/** Changes the enrollment of the child the app shows. */
interface ChangeSonRepository {
    suspend fun changeSonEnrollment(matricula: String): Either<Failure, String>
}
