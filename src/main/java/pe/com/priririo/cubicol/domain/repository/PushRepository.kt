package pe.com.priririo.cubicol.domain.repository

/** The push notifications kept on the device. */
interface PushRepository {
    suspend fun deletePush(id: Long): Int
}
