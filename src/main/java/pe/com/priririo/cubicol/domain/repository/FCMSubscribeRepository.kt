package pe.com.priririo.cubicol.domain.repository

/** The push topics this device is subscribed to. */
interface FCMSubscribeRepository {
    suspend fun subscribe(topic: String, subscribe: Boolean): String
}
