package repository

import app.database.PushDao

class PushRepository(private val pushDao: PushDao) : pe.com.priririo.cubicol.domain.repository.PushRepository {
    override suspend fun deletePush(id: Long): Int = pushDao.deletePush(id)
}
