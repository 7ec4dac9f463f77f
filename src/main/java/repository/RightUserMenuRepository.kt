/*
 * Loads the right-hand user menu for a user code and maps it, nested submenus included, into
 * RightUserMenuMainEntity. A Left failure is returned unchanged.
 */
package repository

import app.menu.RightUserMenuResponse
import app.network.endpoints.RightUserMenuEndPoints
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.rightUserMenu.RightUserMenuMainEntity

class RightUserMenuRepository(private val endPoints: RightUserMenuEndPoints) :
    pe.com.priririo.cubicol.domain.repository.RightUserMenuRepository {
    /**
     * Without datos, the entity's data is null. A missing menus or shortcuts list stays null as
     * well.
     */
    override suspend fun getRightUserMenu(userCode: String): Either<Failure, RightUserMenuMainEntity> =
        when (val result = endPoints.getRightUserMenu(userCode)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                RightUserMenuMainEntity(
                    result.b.status,
                    result.b.datos?.let { datos ->
                        RightUserMenuMainEntity.RightUserMenuDataEntity(
                            datos.menus?.map { it.toEntity() },
                            datos.accesosDirectos?.map {
                                RightUserMenuMainEntity.RightUserMenuShortCutEntity(it.opcion, it.opciondes, it.estado)
                            }
                        )
                    }
                )
            )
        }

    /**
     * This function is recursive: each menu maps its own submenus with the same function, so the
     * nesting depth follows the reply. The colour parts r, g and b are copied as given.
     */
    private fun RightUserMenuResponse.toEntity(): RightUserMenuMainEntity.RightUserMenuEntity =
        RightUserMenuMainEntity.RightUserMenuEntity(opcion, opciondes, icono, url, r, g, b, menus?.map { it.toEntity() })
}
