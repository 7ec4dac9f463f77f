/*
 * Fetches the advertising for a key and turns the response into the domain advertising entity. A
 * failure is returned as it came. On success, the status is copied, and any data becomes the
 * entity's vigente flag, url and type.
 */
package repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.advertising.AdvertisingMainEntity
import source.IAdvertisingEndPoints

class AdvertisingRepository(private val endPoints: IAdvertisingEndPoints) :
    pe.com.priririo.cubicol.domain.repository.AdvertisingRepository {
    /**
     * A missing url becomes an empty string, while missing data stays null.
     */
    override suspend fun getAdvertising(key: String): Either<Failure, AdvertisingMainEntity> =
        when (val result = endPoints.getAdvertising(key)) {
            is Either.Left -> result
            is Either.Right -> Either.Right(
                AdvertisingMainEntity(
                    result.b.status,
                    result.b.datos?.let { AdvertisingMainEntity.AdvertisingDataEntity(it.vigente, it.url.orEmpty(), it.type) }
                )
            )
        }
}
