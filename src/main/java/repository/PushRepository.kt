/*
 * Serves stored push notifications and deletes them through PushDao, and takes their live count
 * from PushCounter.
 */
package repository

import app.database.PushDao
import app.network.endpoints.PushCounter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import pe.com.priririo.cubicol.model.PushData

class PushRepository(private val pushDao: PushDao, private val pushCounter: PushCounter) :
    pe.com.priririo.cubicol.domain.repository.PushRepository {
    /**
     * Returns PushDao's Int result for the delete unchanged.
     */
    override suspend fun deletePush(id: Long): Int = pushDao.deletePush(id)

    override fun countPush(): Flow<Int> = pushCounter.countPush

    override suspend fun deleteAll(): Int = pushDao.deleteAll()

    /**
     * Every list the DAO emits is mapped anew, copying id, title, message, date and read into
     * PushData.
     */
    override fun listPush(): Flow<List<PushData>> =
        pushDao.getAll().map { list -> list.map { PushData(it.id, it.title, it.message, it.date, it.read) } }
}
