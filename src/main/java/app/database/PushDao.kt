package app.database

import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

interface PushDao {
    /** The notifications not read yet; a new value on every change of the table. */
    @Query("SELECT COUNT(*) FROM push WHERE read = 0")
    fun countPush(): Flow<Int>

    /** Every notification kept, the newest first; a new list on every change of the table. */
    @Query("SELECT * FROM push ORDER BY id DESC")
    fun getAll(): Flow<List<PushEntity>>

    /** Keeps a notification received; the table's watchers get the change. */
    @Insert
    fun insertPush(push: PushEntity): Long

    @Query("DELETE FROM push WHERE id = :id")
    fun deletePush(id: Long): Int

    @Query("DELETE FROM push")
    fun deleteAll(): Int
}
