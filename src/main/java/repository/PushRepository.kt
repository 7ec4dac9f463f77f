package repository

import app.database.PushDao
import app.network.endpoints.PushCounter
import kotlinx.coroutines.flow.Flow

class PushRepository(private val pushDao: PushDao, private val pushCounter: PushCounter) :
    pe.com.priririo.cubicol.domain.repository.PushRepository {
    override suspend fun deletePush(id: Long): Int = pushDao.deletePush(id)

    override fun countPush(): Flow<Int> = pushCounter.countPush

    override suspend fun deleteAll(): Int = pushDao.deleteAll()
}
