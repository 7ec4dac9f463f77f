/*
 * Fetches the mail menu and maps it to the menu entity. It keeps the status, the log and, when
 * data is present, one label entity per label with its etiqueta, nombre and noleidos values.
 */
package repository

import app.network.endpoints.CourierMenuEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.courier.menu.CourierMenuPrinEntity

class CourierMenuRepository(private val endPoints: CourierMenuEndPoints) :
    pe.com.priririo.cubicol.domain.repository.CourierMenuRepository {
    /**
     * Null data gives null data, and a null label list stays null rather than becoming empty, so
     * callers see both cases.
     */
    override suspend fun getCourierMenu(): Either<Failure, CourierMenuPrinEntity> =
        when (val result = endPoints.getCourierMenu()) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                CourierMenuPrinEntity(
                    result.b.status,
                    result.b.log,
                    result.b.datos?.let { datos ->
                        CourierMenuPrinEntity.CourierMenuDataEntity(datos.etiquetas?.map {
                            CourierMenuPrinEntity.CourierMenuLabelEntity(it.etiqueta, it.nombre, it.noleidos)
                        })
                    }
                )
            )
        }
}
