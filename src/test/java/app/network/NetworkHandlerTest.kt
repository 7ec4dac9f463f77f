/*
 * Checks under Robolectric how NetworkHandler turns exceptions into Failure values and whether it
 * reports the device online. Several differently named methods are called on one handler. The
 * tests hold each of them to the same mapping: timeouts, SSL handshakes, other IO errors, JSON
 * parse errors and any other exception each get their own Failure.
 */
package app.network

import com.google.gson.JsonSyntaxException
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pe.com.priririo.cubicol.domain.entity.Failure
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

@RunWith(RobolectricTestRunner::class)
class NetworkHandlerTest {
    /**
     * Stops the global Koin context after each test, so the next test's application does not find
     * one already running.
     */
    @After
    fun stopApp() = stopKoin()

    private val handler = NetworkHandler(RuntimeEnvironment.getApplication())

    @Test
    fun exceptionsMapToTheirFailure() {
        assertEquals(Failure.TimeOut, handler.toFailure(SocketTimeoutException("slow")))
        assertEquals(Failure.SSLError, handler.handleError(SSLHandshakeException("cert")))
        assertEquals(Failure.NetworkConnectionLostSuddenly, handler.getFailure(IOException("reset")))
        // The exception's message becomes the body error's text, so "not json" must match exactly
        // for the two values to be equal.
        assertEquals(Failure.ServerBodyError("not json"), handler.errorFor(JSONException("not json")))
        assertEquals(Failure.ServerBodyError("bad"), handler.handleException(JsonSyntaxException("bad")))
        // Any other exception falls through to ServiceUncaughtFailure and keeps its message.
        assertEquals(Failure.ServiceUncaughtFailure("odd"), handler.toFailure(IllegalStateException("odd")))
    }

    @Test
    fun anEmptyBodyIsABodyError() {
        assertEquals(Failure.ServerBodyError("vacío"), handler.emptyBodyFailure("vacío"))
        // Only the type is checked for a null body, since no message is given to compare.
        assertTrue(handler.handleEmptyBody(null) is Failure.ServerBodyError)
    }

    @Test
    fun theDeviceIsOnline() {
        // The flag and the connectivity check must agree on the test device's network state.
        assertTrue(handler.isConnected)
        assertTrue(handler.connectivity.isAvailable())
    }
}
