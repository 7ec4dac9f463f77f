/*
 * Fetches the mail contacts for a code, period and course and builds the contacts entity from an
 * untyped response. Status and log are copied as they are, datos is read as a map, and its
 * contactos entry is read as a list of maps.
 */
package repository

import app.network.endpoints.CourierContactsEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.contacts.CourierContactsPrinEntity

/** datos arrives as the JSON map it was sent as: {contactos: [{usuario, nombre, perfil, email}]}. */
class CourierContactsRepository(private val endPoints: CourierContactsEndPoints) :
    pe.com.priririo.cubicol.domain.repository.CourierContactsRepository {
    /**
     * Each step uses an as? cast. datos that is not a map gives null data, and contactos that is
     * not a list gives a null list. Any item that is not a map is dropped by mapNotNull, so for
     * example a list of a map, a string and a map yields two contacts.
     */
    override suspend fun getCourierContacts(bauCode: String, period: String, courseBau: String): Either<Failure, CourierContactsPrinEntity> =
        when (val result = endPoints.getCourierContacts(bauCode, period, courseBau)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                CourierContactsPrinEntity(
                    result.b.status,
                    result.b.log,
                    (result.b.datos as? Map<*, *>)?.let { datos ->
                        CourierContactsPrinEntity.CourierContactsDataEntity((datos["contactos"] as? List<*>)?.mapNotNull { item ->
                            (item as? Map<*, *>)?.let {
                                // A field that is missing or is not a string becomes null instead
                                // of dropping the contact.
                                CourierContactsPrinEntity.CourierContactEntity(
                                    it["usuario"] as? String, it["nombre"] as? String, it["perfil"] as? String, it["email"] as? String
                                )
                            }
                        })
                    }
                )
            )
        }
}
