package source

import android.content.Context
import android.net.ConnectivityManager
import app.di.SecureHttpClientFactory
import app.interceptor.AuthInterceptor
import app.network.NetworkHandler
import app.network.endpoints.LoginEndPoints
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import preferences.PreferencesStore
import preferences.SecureStorage
import retrofit2.Retrofit
import stubs.server.SchoolServer

/** The answers every endpoint class tells apart, through one of them against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class EndPointStatusTest {
    private val server = SchoolServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val secure: SecureStorage = PreferencesStore(context.getSharedPreferences("session", Context.MODE_PRIVATE))
        .apply { setUrlPrin(server.url) }
    private val koin = koinApplication {
        modules(module {
            single { secure }
            single { OkHttpClient.Builder().addInterceptor(AuthInterceptor(get())).build() }
            single { SecureHttpClientFactory(this, it) as Retrofit }
        })
    }.koin
    private val handler = NetworkHandler(context)
    private val files = IDownloadRecordCREndPoints.IDownloadRecordCREndPointsImpl(koin.get(), handler)

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun file(path: String) = runBlocking { files.getFile(path) }

    private fun signIn(login: String, pass: String) = runBlocking {
        secure.saveAccessToken(server.accessToken())
        val answer = LoginEndPoints.LoginEndPointsImpl(koin.get(), handler)
            .getLogin("", login, pass, "", "", "", "", "", "", "", "", "", "", "", "") as Either.Right
        secure.setUserToken(answer.b.datos?.secString)
        answer.b
    }

    @Test
    fun eachAnswerOfTheServerBecomesItsResult() {
        assertEquals("failure", signIn("alumno", "mal").status)
        assertEquals("Ana", signIn("alumno", "alumno123").datos?.sons?.single()?.nombres)

        val body = file("files/grabaciones/A001/matematica-clase-1.txt") as Either.Right
        assertEquals("Clase 1 de matemática: fracciones.", body.b.string())
        assertEquals(Failure.ServerBodyError::class, (file("files/grabaciones/A001/pendiente.txt") as Either.Left).a::class)
        assertEquals(Either.Left(Failure.OnForbidden("No tiene acceso a este archivo")), file("files/grabaciones/A002/ciencia-clase-1.txt"))
        assertEquals(Either.Left(Failure.OnGenericErrorCode("Recurso no encontrado")), file("files/nada.txt"))
        assertEquals(Either.Left(Failure.OnGenericErrorCode("El archivo fue eliminado")), file("files/grabaciones/A001/antigua.txt"))

        secure.setUserToken("desconocido")
        assertEquals(Either.Left(Failure.UnauthorizedOrForbidden), file("files/grabaciones/A001/matematica-clase-1.txt"))

        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(Either.Left(Failure.NoNetworkDetected), file("files/grabaciones/A001/matematica-clase-1.txt"))
    }
}
