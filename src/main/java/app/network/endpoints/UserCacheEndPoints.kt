/*
 * Declares an empty interface; Local takes a UserDao but never stores it.
 */
package app.network.endpoints

import app.database.UserDao

interface UserCacheEndPoints {
    class Local(dao: UserDao) : UserCacheEndPoints
}
