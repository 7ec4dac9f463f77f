package app.service

import app.database.PushDao
import app.database.PushEntity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The app's messaging service: each push FCM hands it is kept, unread, for the push inbox and its badge. */
class PushMessagingService : FirebaseMessagingService() {
    private val pushDao: PushDao by inject()

    override fun onMessageReceived(message: RemoteMessage) {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(message.sentTime))
        pushDao.insertPush(PushEntity(title = message.notification?.title, message = message.notification?.body, date = date))
    }
}
