package pe.com.priririo.cubicol.data.roomDatabase

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.MyDatabaseDao
import app.database.PushEntity
import app.database.UserLoggedEntity

/** The app's database on the device: push notifications and signed-in users. */
@Database(entities = [PushEntity::class, UserLoggedEntity::class], version = 1, exportSchema = false)
abstract class MyDatabase : RoomDatabase() {
    abstract fun myDatabaseDao(): MyDatabaseDao
}
