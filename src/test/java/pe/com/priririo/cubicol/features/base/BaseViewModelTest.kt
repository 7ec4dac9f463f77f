/*
 * Checks how BaseViewModel handles each Failure kind passed to handleUseCaseFailureFromBase. It
 * covers the cause text the view model shows, the messages it emits on flows and the token-expired
 * flag. Each check also asserts that every kind stops loading and refreshing and turns
 * showErrorCause on.
 */
package pe.com.priririo.cubicol.features.base

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import pe.com.priririo.cubicol.domain.entity.Failure

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * A minimal subclass, enough to reach the base class's behaviour.
     */
    private class Screen : BaseViewModel<Any>()

    /**
     * Loading and refreshing both start on, so assertStopped proves a failure turned them off.
     */
    private fun loadingScreen() = Screen().apply {
        showLoading(true)
        setRefreshing(true)
    }

    private fun assertStopped(vm: Screen) {
        assertEquals(false, vm.isLoading.value)
        assertEquals(false, vm.isRefreshing.value)
        assertEquals(true, vm.showErrorCause.value)
    }

    private fun Screen.emitted(flow: Flow<String>, failure: Failure): String = runBlocking {
        // The collector starts undispatched, so it is already waiting on the flow before the
        // failure is handled. Started later, it could miss a message the flow does not keep.
        val message = async(start = CoroutineStart.UNDISPATCHED) { flow.first() }
        handleUseCaseFailureFromBase(failure)
        // Fails after 5 seconds if nothing is emitted.
        withTimeout(5000) { message.await() }
    }

    @Test
    fun eachFailureKindShowsItsCauseAndStopsLoading() {
        // Each Failure is paired with the exact text errorCause must hold; for
        // ServiceUncaughtFailure and ServerBodyError that text is the message they carry.
        val causes = mapOf(
            Failure.NoNetworkDetected to "No network detected",
            Failure.NetworkConnectionLostSuddenly to "Connection lost suddenly. Check the wifi or mobile data.",
            Failure.TimeOut to "Time out.",
            Failure.SSLError to "WARNING: SSL Exception",
            Failure.None to "None",
            Failure.ServiceUncaughtFailure("boom") to "boom",
            Failure.ServerBodyError("bad body") to "bad body",
        )
        for ((failure, cause) in causes) {
            // A fresh view model for each kind, so no state carries over between kinds.
            val vm = loadingScreen()
            vm.handleUseCaseFailureFromBase(failure)
            assertEquals(cause, vm.errorCause.value)
            assertStopped(vm)
        }
    }

    @Test
    fun forbiddenAndGenericMessagesAreEmittedOnTheirFlows() {
        val vm = loadingScreen()
        // Forbidden and generic-code failures send their message on a flow, msgFailure and
        // msgGenericNetwork respectively.
        assertEquals("Sin permiso", vm.emitted(vm.msgFailure, Failure.OnForbidden("Sin permiso")))
        assertEquals("Recurso no encontrado", vm.emitted(vm.msgGenericNetwork, Failure.OnGenericErrorCode("Recurso no encontrado")))
        assertStopped(vm)
    }

    @Test
    fun unauthorizedExpiresTheToken() {
        val vm = loadingScreen()
        // The flag starts false, so the later true can only come from the unauthorized failure.
        assertFalse(vm.tokenExpired.value)
        vm.handleUseCaseFailureFromBase(Failure.UnauthorizedOrForbidden)
        assertTrue(vm.tokenExpired.value)
        assertStopped(vm)
    }
}
