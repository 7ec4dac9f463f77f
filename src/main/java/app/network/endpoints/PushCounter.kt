/*
 * Exposes the stored push count as a Flow by delegating each read to PushDao.countPush.
 */
package app.network.endpoints

import app.database.PushDao
import kotlinx.coroutines.flow.Flow

interface PushCounter {
    val countPush: Flow<Int>
    class PushCounterImpl(private val pushDao: PushDao) :
        PushCounter {
        override val countPush: Flow<Int>
            get() = pushDao.countPush()
    }
}
