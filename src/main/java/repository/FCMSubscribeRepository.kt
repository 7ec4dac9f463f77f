/*
 * Passes a topic and the subscribe flag straight to the endpoints and returns their string answer
 * unchanged.
 */
package repository

import pe.com.priririo.cubicol.data.network.source.IFCMSubscribeEndPoints

class FCMSubscribeRepository(private val endPoints: IFCMSubscribeEndPoints) :
    pe.com.priririo.cubicol.domain.repository.FCMSubscribeRepository {
    override suspend fun subscribe(topic: String, subscribe: Boolean): String = endPoints.getFCMSubscribe(topic, subscribe)
}
