/*
 * Builds SplashActivity directly through Robolectric and checks where it sends the user. The
 * splash goes to sign-in after starting a session for the saved school id, or to the main screen
 * when secure storage says a user is signed in. Some tests first edit the school map in the
 * harness server, so the server answers for a different id than the one the splash asks for. The
 * splash background takes the school's colour.
 */
package pe.com.priririo.cubicol.features.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.login.LoginActivity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import pe.cubicol.android.colegiomarianosantos.R
import android.widget.TextView

/** From the launcher to sign-in or the main screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val harness = AppHarness()

    @After
    fun close() = harness.close()

    /**
     * With nothing changed, the splash saves the school id, paints its background in the school's
     * colour and moves to sign-in.
     */
    @Test
    fun splashStartsTheSchoolsSessionThenGoesToSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, harness.nextActivity(splash))
        assertEquals("200902", harness.secure.savedSchoolId)
        val background = splash.findViewById<android.view.View>(R.id.splashBackground)!!.background as ColorDrawable
        assertEquals(Color.parseColor("#1E3A8A"), background.color)
    }

    @Test
    fun splashGoesToTheMainScreenWhenAUserIsSignedIn() {
        harness.secure.markLoggedIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, harness.nextActivity(splash))
    }

    /**
     * The server's school id and the saved id are changed together, so reaching sign-in shows that
     * the session uses the saved id rather than the default one.
     */
    @Test
    fun theSessionStartsForTheSavedSchool() {
        harness.server.map("school").addProperty("id", "100001")
        harness.secure.savedSchoolId = "100001"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, harness.nextActivity(splash))
    }

    /**
     * Only the server's id is changed, so the id the splash asks for is unknown to the server. The
     * splash shows the error with that id and starts no activity.
     */
    @Test
    fun anUnknownSchoolShowsItsError() {
        harness.server.map("school").addProperty("id", "100001")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val message = splash.findViewById<TextView>(R.id.message)!!
        harness.waitFor("the error") { message.text.isNotEmpty() }
        assertEquals("Colegio no registrado: 200902", message.text.toString())
        assertTrue(org.robolectric.Shadows.shadowOf(splash).nextStartedActivity == null)
    }
}
