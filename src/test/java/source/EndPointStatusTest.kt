package source

import android.net.ConnectivityManager
import app.network.endpoints.LoginEndPoints
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure

/** The answers every endpoint class tells apart, through one of them against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EndPointStatusTest {
    private val harness = AppHarness()
    /**
     * GlobalContext.get() throws while no Koin is started, so this initializer relies on Koin
     * being up once the harness field above it exists.
     */
    private val koin = GlobalContext.get()
    private val files = koin.get<IDownloadRecordCREndPoints>()

    @After
    fun close() = harness.close()

    private fun file(path: String) = runBlocking { files.getFile(path) }

    private fun signIn(login: String, pass: String) = runBlocking {
        harness.secure.saveAccessToken(harness.server.accessToken())
        val answer = koin.get<LoginEndPoints>()
            .getLogin("", login, pass, "", "", "", "", "", "", "", "", "", "", "", "") as Either.Right
        // A failed sign-in has no datos, so the user token is set to null; the later sign-in
        // replaces it, and every file call below uses that token.
        harness.secure.setUserToken(answer.b.datos?.secString)
        answer.b
    }

    @Test
    fun eachAnswerOfTheServerBecomesItsResult() {
        // Even a wrong password comes back as Either.Right with status "failure", which is why the
        // cast in signIn holds here.
        assertEquals("failure", signIn("alumno", "mal").status)
        assertEquals("Ana", signIn("alumno", "alumno123").datos?.sons?.single()?.nombres)

        val body = file("files/grabaciones/A001/matematica-clase-1.txt") as Either.Right
        assertEquals("Clase 1 de matemática: fracciones.", body.b.string())
        assertEquals(Failure.ServerBodyError::class, (file("files/grabaciones/A001/pendiente.txt") as Either.Left).a::class)
        assertEquals(Either.Left(Failure.OnForbidden("No tiene acceso a este archivo")), file("files/grabaciones/A002/ciencia-clase-1.txt"))
        assertEquals(Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado")), file("files/nada.txt"))
        assertEquals(Either.Left(Failure.OnGenericErrorCode("El archivo fue eliminado")), file("files/grabaciones/A001/antigua.txt"))

        harness.secure.setUserToken("desconocido")
        assertEquals(Either.Left(Failure.UnauthorizedOrForbidden), file("files/grabaciones/A001/matematica-clase-1.txt"))

        // With no active network the call ends as NoNetworkDetected; this comes last because the
        // network stays off for the rest of the test.
        shadowOf(harness.app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(Either.Left(Failure.NoNetworkDetected), file("files/grabaciones/A001/matematica-clase-1.txt"))
    }
}
