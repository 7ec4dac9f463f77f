package pe.com.priririo.cubicol.features.ui

import android.widget.Button
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.login.LoginActivity
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.colegiomarianosantos.R

/** Google sign-in: the device's account, the code exchange and the school's answer. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val harness = AppHarness()

    @After
    fun close() = harness.close()

    private fun signIn(email: String): LoginActivity {
        harness.addGoogleAccount(email)
        val login = harness.start() as LoginActivity
        val button = login.findViewById<Button>(R.id.googleSignIn)!!
        harness.waitFor("Google sign-in to be offered") { button.isShown }
        button.performClick()
        return login
    }

    @Test
    fun aFamilySignsInSeesItsChildrenAndReachesTheMainScreen() {
        val login = signIn("luis.torres@colegiodemo.edu.pe")
        assertEquals(MainActivity::class.java.name, harness.nextActivity(login))
        assertEquals("Ana Torres Ruiz\nMateo Torres Ruiz", login.findViewById<TextView>(R.id.sons)!!.text.toString())
        val secure = harness.secure
        assertTrue(secure.isLoggedIn)
        assertEquals("F001", secure.getUserCode())
        assertEquals("FAM", secure.getUserType())
        assertTrue(secure.getUserToken().isNotEmpty())
        assertTrue(secure.getFcmToken().isNotEmpty())
    }

    @Test
    fun aRefusedSignInShowsTheServersLog() {
        val login = signIn("nadie@gmail.com")
        val message = login.findViewById<TextView>(R.id.message)!!
        harness.waitFor("the refusal") { message.text.isNotEmpty() }
        assertEquals("La cuenta nadie@gmail.com no está registrada en el colegio", message.text.toString())
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }
}
