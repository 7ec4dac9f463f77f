/*
 * Starts a session for a school id through the endpoints and, on success, writes the school's id,
 * crest, name and colours into SecureStorage before returning them as InitSessionEntity. Because
 * the writes come before the entity is built, anything reading SecureStorage sees the new school
 * as soon as this call returns.
 */
package repository

import app.network.endpoints.InitSessionEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.init.InitSessionEntity
import preferences.SecureStorage

/** Starts a session for a school and keeps its id, name, crest and colours. */
class InitSessionRepository(private val endPoints: InitSessionEndPoints, private val secure: SecureStorage) :
    pe.com.priririo.cubicol.domain.repository.InitSessionRepository {
    override suspend fun initSession(schoolId: String): Either<Failure, InitSessionEntity> =
        when (val result = endPoints.initSession(schoolId)) {
            is Either.Left -> result
            is Either.Right -> {
                val school = result.b.datos
                // Storage is written only when the status is exactly "success" and datos is
                // present. Otherwise the previous school's stored values stay, and the reply is
                // still returned as Right.
                if (result.b.status == "success" && school != null) {
                    secure.savedSchoolId = school.id
                    // A null crest or name is stored as an empty string, while null colours reach
                    // their setters as null.
                    secure.setEscudo(school.escudo ?: "")
                    secure.setAliasSchool(school.nombre ?: "")
                    secure.setPrimaryBackgroundColor(school.colores?.primario)
                    secure.setSecondaryBackgroundColor(school.colores?.secundario)
                    secure.setTernaryBackgroundColor(school.colores?.ternario)
                    secure.setPrimaryColorLetter(school.colores?.letra)
                }
                Either.Right(
                    InitSessionEntity(
                        result.b.status, result.b.log, school?.let {
                            // The client is built whenever datos is present, even when the status
                            // is not success, so a Right result alone does not mean anything was
                            // stored.
                            InitSessionEntity.ClientEntity(
                                it.id, it.nombre, it.escudo, it.colores?.primario, it.colores?.secundario,
                                it.colores?.ternario, it.colores?.letra
                            )
                        }
                    )
                )
            }
        }
}
