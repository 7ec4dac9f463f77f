/*
 * Starts the app under Robolectric, its host here, from the launcher activity against the school
 * backend's stand-in (the one at -Dserver=URL, or one started in-process), signs in with the
 * Google account -Daccount=EMAIL (a stored family by default), prints the visible text of each
 * screen it reaches and saves a screenshot of each under target/screens/. With -Dpush="TITLE|TEXT"
 * the FCM stand-in then sends that push to the school's topic and the screen is shown again.
 * Run: mvn -q test -Dtest=RunApp
 */
package stubs.run

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import pe.cubicol.android.colegiomarianosantos.R
import preferences.SecureStorage
import stubs.server.SchoolServer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RunApp {
    private var screen = 0

    @Test
    fun run() {
        val server = System.getProperty("server")?.takeIf { it.isNotEmpty() } ?: SchoolServer.start().url
        val app = RuntimeEnvironment.getApplication()
        val secure: SecureStorage = GlobalContext.get().get()
        secure.setUrlPrin(server)
        secure.googleTokenUrl = server + "oauth2/token"
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val account = System.getProperty("account")?.takeIf { it.isNotEmpty() } ?: "luis.torres@colegiodemo.edu.pe"
        shadowOf(AccountManager.get(app)).addAccount(Account(account, "com.google"))

        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(activity)
        while (true) {
            val next = waitFor { shadowOf(activity).nextStartedActivity } ?: break
            if (next.component == null) {
                println("== Opens outside the app: ${next.action} ${next.dataString}")
                continue
            }
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
            waitFor { null }
            show(activity)
            // Only the sign-in screen's Google button is tapped; no other screen's first button.
            activity.findViewById<Button>(R.id.googleSignIn)?.takeIf { it.isShown }?.performClick()
        }
        System.getProperty("push")?.takeIf { it.isNotEmpty() }?.let { push ->
            val delivered = FirebaseMessaging.getInstance().send(app, secure.getFullTopic(), push.substringBefore('|'), push.substringAfter('|'))
            println("== Push to topic ${secure.getFullTopic()}: ${if (delivered) "delivered" else "not subscribed"}")
            waitFor { null }
            show(activity)
        }
    }

    private fun <T> waitFor(condition: () -> T?): T? {
        val end = System.currentTimeMillis() + 6_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            condition()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun show(activity: Activity) {
        screen++
        val root = activity.window.decorView
        println("== Screen $screen: ${activity.javaClass.simpleName}")
        views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotEmpty() }.forEach { println("  ${it.text}") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$screen-${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (screenshot ${file.path})")
    }
}
