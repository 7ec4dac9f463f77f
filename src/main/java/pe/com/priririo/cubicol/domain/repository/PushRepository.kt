package pe.com.priririo.cubicol.domain.repository

import kotlinx.coroutines.flow.Flow
import pe.com.priririo.cubicol.model.PushData

/** The push notifications kept on the device. */
interface PushRepository {
    suspend fun deletePush(id: Long): Int

    fun countPush(): Flow<Int>

    suspend fun deleteAll(): Int

    fun listPush(): Flow<List<PushData>>
}
