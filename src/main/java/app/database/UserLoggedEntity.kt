package app.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A user who has signed in on this device. */
@Entity(tableName = "user_logged")
data class UserLoggedEntity(@PrimaryKey val user: String)
