package app.database

import androidx.room.Query

interface UserDao {
    /** 1 when the user has signed in on this device, else 0. */
    @Query("SELECT COUNT(*) FROM user_logged WHERE user = :user")
    fun getUserLogged(user: String): Int
}
