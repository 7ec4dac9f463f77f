/*
 * Declares the domain contract for fetching an advertising by key.
 */
package pe.com.priririo.cubicol.domain.repository

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.advertising.AdvertisingMainEntity

interface AdvertisingRepository {
    /**
     * Returns Left with a Failure, or Right with the entity.
     */
    suspend fun getAdvertising(key: String): Either<Failure, AdvertisingMainEntity>
}
