/*
 * Takes endpoints and a local source but stores neither; the class has no members.
 */
package app.repository

import app.local.NotificationLocalSource
import app.network.endpoints.NotificationEndPoints

class NotificationRepositoryImpl(endPoints: NotificationEndPoints, localSource: NotificationLocalSource)
