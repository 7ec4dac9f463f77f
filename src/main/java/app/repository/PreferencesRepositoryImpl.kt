/*
 * Declares a class with no body whose UserCacheEndPoints argument is never kept.
 */
package app.repository

import app.network.endpoints.UserCacheEndPoints

class PreferencesRepositoryImpl(endPoints: UserCacheEndPoints)
