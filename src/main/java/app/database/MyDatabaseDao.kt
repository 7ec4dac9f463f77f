/*
 * Room DAO that joins the PushDao and UserDao queries in one interface.
 */
package app.database

import androidx.room.Dao

@Dao
interface MyDatabaseDao : PushDao, UserDao
