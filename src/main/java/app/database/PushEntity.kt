package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A push notification received on this device. */
@Entity(tableName = "push")
data class PushEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String?,
    val message: String?,
    val date: String?,
    val read: Boolean = false
)
