package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.selectSon.SelectSonPrinEntity

/** The children of a family, and which of them the app shows. */
interface SonEnrollmentRepository {
    suspend fun getSelectSon(idParent: String, idInstitution: String, idSonPrincipal: String): Either<Failure, SelectSonPrinEntity>
}
