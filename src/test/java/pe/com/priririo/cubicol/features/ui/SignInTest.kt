/*
 * Presses the Google sign-in button through the harness with different account strings and checks
 * where the login activity goes. It either moves to the main screen, with the family's children
 * listed and session values saved, or it stays, showing the server's error or the code exchange's
 * error.
 */
package pe.com.priririo.cubicol.features.ui

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.colegiomarianosantos.R

/** Google sign-in: the device's account, the code exchange and the school's answer. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val harness = AppHarness()

    @After
    fun close() = harness.close()


    /**
     * A registered family account moves on, lists its two children one per line, and saves its
     * code, its type, a session token and a messaging token.
     */
    @Test
    fun aFamilySignsInSeesItsChildrenAndReachesTheMainScreen() {
        val login = harness.clickGoogleSignIn("luis.torres@colegiodemo.edu.pe")
        assertEquals(MainActivity::class.java.name, harness.nextActivity(login))
        assertEquals("Ana Torres Ruiz\nMateo Torres Ruiz", login.findViewById<TextView>(R.id.sons)!!.text.toString())
        val secure = harness.secure
        assertTrue(secure.isLoggedIn)
        assertEquals("F001", secure.getUserCode())
        assertEquals("FAM", secure.getUserType())
        assertTrue(secure.getUserToken().isNotEmpty())
        assertTrue(secure.getFcmToken().isNotEmpty())
    }

    /**
     * An account the school does not know gets the server's message naming that account, and no
     * next activity starts.
     */
    @Test
    fun aRefusedSignInShowsTheServersLog() {
        val login = harness.clickGoogleSignIn("nadie@gmail.com")
        val message = login.findViewById<TextView>(R.id.message)!!
        harness.waitFor("the refusal") { message.text.isNotEmpty() }
        assertEquals("La cuenta nadie@gmail.com no está registrada en el colegio", message.text.toString())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    /**
     * An account string without an @ fails the code exchange. The Google button is enabled again,
     * so the user can retry.
     */
    @Test
    fun aRefusedCodeExchangeShowsTheErrorAndOffersGoogleAgain() {
        val login = harness.clickGoogleSignIn("sin-arroba")
        val message = login.findViewById<TextView>(R.id.message)!!
        harness.waitFor("the refusal") { message.text.isNotEmpty() }
        assertEquals("No se pudo validar la cuenta de Google", message.text.toString())
        assertTrue(login.findViewById<android.widget.Button>(R.id.googleSignIn)!!.isEnabled)
    }
}
