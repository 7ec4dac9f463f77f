/*
 * Fetches advertising for a key by forwarding it to AdvertisingRepository.getAdvertising. When
 * this is called through UseCase.invoke, run executes on Dispatchers.IO and onResult gets the
 * Either on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.advertising

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.advertising.AdvertisingMainEntity
import pe.com.priririo.cubicol.domain.repository.AdvertisingRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetAdvertisingUseCase(private val repository: AdvertisingRepository) :
    UseCase<AdvertisingMainEntity, GetAdvertisingUseCase.Params>() {
    /**
     * key is passed on unchanged, and nothing here checks it.
     */
    data class Params(val key: String)

    override suspend fun run(params: Params): Either<Failure, AdvertisingMainEntity> = repository.getAdvertising(params.key)
}
