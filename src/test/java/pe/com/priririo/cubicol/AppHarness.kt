package pe.com.priririo.cubicol

import android.Manifest
import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import android.widget.Button
import com.google.firebase.messaging.FirebaseMessaging
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase
import pe.com.priririo.cubicol.features.ui.login.LoginActivity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.colegiomarianosantos.R
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SecureStorage
import stubs.server.SchoolServer
import java.io.IOException
import java.io.InputStream
import java.io.SequenceInputStream
import java.time.Duration
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source

/** The app as it starts on a device, pointed at a stand-in server that the test owns. */
class AppHarness(val server: SchoolServer = SchoolServer.start()) {
    val app = RuntimeEnvironment.getApplication()
    val secure: SecureStorage = GlobalContext.get().get()

    init {
        secure.setUrlPrin(server.url)
        secure.googleTokenUrl = server.url + "oauth2/token"
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The device's table of file types, which Robolectric starts empty.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        // FileProvider keeps the roots it read first; each test has a new data directory.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    fun addGoogleAccount(email: String) =
        shadowOf(AccountManager.get(app)).addAccount(Account(email, "com.google"))

    /** Runs the main looper, and its clock, until the condition holds. */
    fun <T> waitFor(what: String, condition: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            condition()?.let { if (it != false) return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** A download whose connection drops after its first bytes. */
    fun droppedDownload() = SequenceInputStream("1/2".byteInputStream(), object : InputStream() {
        override fun read(): Int = throw IOException("Connection reset")
    }).source().buffer().asResponseBody(null, 13)

    /** Runs the app for a second of its clock, long enough for a pick 300 ms after an answer and for the server's answers. */
    fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    fun nextActivity(activity: Activity): String =
        waitFor("the next screen") { shadowOf(activity).nextStartedActivity?.component?.className }

    /** The screen that start() handed on to, to turn it (recreate) as a rotation does. */
    lateinit var shown: ActivityController<out Activity>

    /** Starts the app at its launcher and returns the screen the splash hands on to. */
    fun start(): Activity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A page an earlier screen opened (the advertising) is passed over, as nextActivity does.
        val next = waitFor("the next screen") { shadowOf(splash).nextStartedActivity?.takeIf { it.component != null } }
        return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            .setup().also { shown = it }.get()
    }

    /** Signs in with login and password at the server, as the token renewal does. */
    fun signInWithPassword(login: String, pass: String) = runBlocking {
        secure.saveAccessToken(server.accessToken())
        val answer = GlobalContext.get().get<GetLoginUseCase>()
            .run(GetLoginUseCase.Params(login, "", user = login, pass = pass)) as Either.Right
        secure.saveSecret(answer.b.datosEntity?.secString!!)
    }

    /** From the launcher to sign-in, where the device's Google account is used. */
    fun clickGoogleSignIn(email: String): LoginActivity {
        addGoogleAccount(email)
        val login = start() as LoginActivity
        val button = login.findViewById<Button>(R.id.googleSignIn)!!
        waitFor("Google sign-in to be offered") { button.isShown }
        button.performClick()
        return login
    }

    /** From the launcher, through Google sign-in, to the main screen. */
    fun signIn(email: String): MainActivity {
        nextActivity(clickGoogleSignIn(email))
        return start() as MainActivity
    }

    /** A push sent to the topic the device subscribed to, as Google's service delivers it. */
    fun push(title: String, text: String) = check(FirebaseMessaging.getInstance()
        .send(app, waitFor("the topic subscription") { secure.getFullTopic().ifEmpty { null } }, title, text))

    /** The screen the main navigation shows, once it is a T. */
    inline fun <reified T : Fragment> screen(main: MainActivity): T = waitFor(T::class.simpleName!!) {
        main.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment as? T
    }

    fun close() {
        // Calls still in flight answer in this test, not on the main looper of the next one.
        val calls = GlobalContext.get().get<OkHttpClient>().dispatcher
        waitFor("the calls in flight") { calls.runningCallsCount() == 0 }
        stopKoin()
        server.stop()
    }
}
