/*
 * Takes CacheEndPoints and a CacheDao but stores neither; the class has no body.
 */
package app.repository

import app.common.CacheDao
import app.network.endpoints.CacheEndPoints

class CacheRepositoryImpl(endPoints: CacheEndPoints, dao: CacheDao)
