/*
 * Returns an Int for the given user string by delegating straight to UserDao.getUserLogged.
 */
package app.network.endpoints

import app.database.UserDao

interface UserLoggedSource {
    suspend fun getUserLogged(user: String): Int

    class UserLoggedSourceImpl(private val dao: UserDao) :
        UserLoggedSource {
        override suspend fun getUserLogged(user: String): Int = dao.getUserLogged(user)
    }
}
