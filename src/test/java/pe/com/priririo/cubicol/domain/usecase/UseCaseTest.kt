/*
 * Checks that invoking a UseCase runs its work off the main thread and hands the Either result
 * back on the main looper, for a Right and for a Left alike.
 */
package pe.com.priririo.cubicol.domain.usecase

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

@RunWith(RobolectricTestRunner::class)
class UseCaseTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * The thread that run executed on; run sets it and the test compares it after the result
     * arrives.
     */
    private var workThread: Thread? = null

    /**
     * Answers the length of its string, for example "abc" gives Right(3), or a body error for the
     * empty string.
     */
    private val length = object : UseCase<Int, String>() {
        override suspend fun run(params: String): Either<Failure, Int> {
            workThread = Thread.currentThread()
            return if (params.isEmpty()) Either.Left(Failure.ServerBodyError("empty")) else Either.Right(params.length)
        }
    }

    private fun resultOf(params: String): Pair<Either<Failure, Int>, Thread> {
        var result: Pair<Either<Failure, Int>, Thread>? = null
        // The callback records the result together with the thread it ran on.
        length(CoroutineScope(Dispatchers.Main), params) { result = it to Thread.currentThread() }
        val end = System.currentTimeMillis() + 5000
        // Under Robolectric the main looper runs posted work only when idled here, so the loop
        // idles it until a result arrives or 5 seconds pass.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // If the time runs out, result is still null and the !! throws.
        return result!!
    }

    @Test
    fun rightAndLeftAreHandedOnTheMainThreadAfterWorkOffIt() {
        val (right, rightThread) = resultOf("abc")
        assertEquals(Either.Right(3), right)
        assertEquals(Looper.getMainLooper().thread, rightThread)
        assertNotEquals(Looper.getMainLooper().thread, workThread)

        val (left, leftThread) = resultOf("")
        assertEquals(Either.Left(Failure.ServerBodyError("empty")), left)
        assertEquals(Looper.getMainLooper().thread, leftThread)
    }
}
