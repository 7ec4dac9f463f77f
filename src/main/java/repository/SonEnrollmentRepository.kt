/*
 * Fetches a family's children for an institution and, when the principal child appears in the
 * list, records it as selected in SonStorage. It then returns all the children as
 * LoginEntity.SonEntity.
 */
package repository

import app.network.endpoints.SelectSonEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.login.LoginEntity
import pe.com.priririo.cubicol.domain.entity.selectSon.SelectSonPrinEntity
import son.SonStorage

/** The children of a family; the principal one, when the school lists it, becomes the child shown. */
class SonEnrollmentRepository(private val endPoints: SelectSonEndPoints, private val storage: SonStorage) :
    pe.com.priririo.cubicol.domain.repository.SonEnrollmentRepository {
    override suspend fun getSelectSon(
        idParent: String,
        idInstitution: String,
        idSonPrincipal: String
    ): Either<Failure, SelectSonPrinEntity> =
        when (val result = endPoints.getSelectSon(idParent, idInstitution, idSonPrincipal)) {
            is Either.Left -> result
            is Either.Right -> {
                val sons = result.b.datos
                // A child is selected only when its alucod equals idSonPrincipal, and the first
                // match wins. If no child matches, or datos is null, the stored selection is left
                // as it was.
                sons?.firstOrNull { it.alucod == idSonPrincipal }?.let { storage.select(it.alucod) }
                Either.Right(
                    SelectSonPrinEntity(result.b.status, result.b.log, sons?.map {
                        // Mapping runs whatever the status is, and a null datos gives a null list.
                        LoginEntity.SonEntity(
                            it.alucod, it.nivel, it.grado, it.seccion, it.matricula, it.nomcomp, it.sexo,
                            it.nombres, it.apepat, it.apemat, it.empresa, it.local, it.salon, it.salondes,
                            it.nivelDes, it.gradoSec, it.foto, it.isDefault
                        )
                    })
                )
            }
        }
}
