/*
 * Checks that PreferencesStore keeps its values in the session SharedPreferences file. A second
 * store over the same file reads them back, and clear resets each value to its default.
 */
package preferences

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferencesStoreTest {
    /**
     * Stops any Koin context left running, so the next test starts without one.
     */
    @After
    fun stopApp() = stopKoin()

    /**
     * Each call builds a new store over the same preferences file, so values read back through it
     * come from the file, not from an object kept in memory.
     */
    private fun store(): SecureStorage =
        PreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", Context.MODE_PRIVATE))

    @Test
    fun savedValuesAreKeptAndClearedWithTheirDefaults() {
        store().apply {
            setUserToken("tok")
            setCodeUserLogged("U1")
            yearUserLogged = "2026"
            setCourierLabel(3)
            markLoggedIn()
            saveToken("fcm")
        }
        val again = store()
        // getToken and getUserId must return what setUserToken and setCodeUserLogged stored.
        assertEquals("tok", again.getToken())
        assertEquals("U1", again.getUserId())
        assertEquals("2026", again.getYear())
        assertEquals(3, again.getCourierLabel())
        assertEquals("fcm", again.getFcmToken())
        assertTrue(again.isLoggedIn)

        // After clear, each value reads as its default: an empty token, courier label 1, the
        // unspecified teacher summary and signed out.
        again.clear()
        val cleared = store()
        assertEquals("", cleared.getUserToken())
        assertEquals(1, cleared.getCourierLabel())
        assertEquals("Sin especificar", cleared.teacherSummary)
        assertFalse(cleared.isLoggedIn)
    }
}
