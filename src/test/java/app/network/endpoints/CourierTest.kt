/*
 * Checks listing, searching, reading and moving mail through the courier use cases and mappers,
 * against the harness's server data. rows() flattens a folder into "id read" strings, where read
 * is "0" for unread and "S" for read. Each assertion therefore fixes both the order of a folder
 * and its read states.
 */
package app.network.endpoints

import courier.mapping.CourierMapper
import courier.mapping.CourierReadMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMoveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierReadUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase

/** The mailbox rules of the server through the courier use cases: pages, search, reading, trash. */
@RunWith(RobolectricTestRunner::class)
class CourierTest {
    private val harness = AppHarness()
    private val koin = GlobalContext.get()

    @After
    fun close() = harness.close()


    /**
     * Page 0 with size 1000 returns a whole folder in one call, and query is passed on to the
     * server's search.
     */
    private fun rows(folder: String?, page: Int = 0, size: Int = 1000, query: String? = null) = runBlocking {
        val answer = koin.get<GetCourierUseCase>().run(GetCourierUseCase.Params("", page, size, 0, folder, query)) as Either.Right
        koin.get<CourierMapper>().map(answer.b.datos?.mensajes).map { "${it.id} ${it.read}" }
    }

    /**
     * Wraps each id in its own request and returns the answer's status string; a Left answer fails
     * the cast.
     */
    private fun move(destino: String, vararg ids: String) = runBlocking {
        val params = GetCourierMoveMessageUseCase.Params("", ids.map { CourierMoveMessageRequest(it) }, destino)
        (koin.get<GetCourierMoveMessageUseCase>().run(params) as Either.Right).b.status
    }

    @Test
    fun aFolderIsPagedAndSearchedBySubjectTextOrSender() {
        harness.signInWithPassword("alumno", "alumno123")
        assertEquals(listOf("M1 0", "M2 S", "M3 S", "M5 S"), rows("1"))
        // Pages are zero-based: page 1 of size 2 holds positions 2 and 3, that is M3 and M5.
        assertEquals(listOf("M3 S", "M5 S"), rows("1", page = 1, size = 2))
        // The search ignores case, accented letters included: "ÚTILES" matches the subject "Lista
        // de útiles".
        assertEquals(listOf("M3 S"), rows("1", query = "ÚTILES"))
        assertEquals(listOf("M5 S"), rows("1", query = "museo"))
        // A lower-case sender name matches all four inbox messages.
        assertEquals(listOf("M1 0", "M2 S", "M3 S", "M5 S"), rows("1", query = "rosa díaz"))
        assertEquals(listOf("M4 S"), rows("2"))
    }

    @Test
    fun readingMarksTheMessageReadAndItsAttachmentDownloads() = runBlocking {
        harness.signInWithPassword("alumno", "alumno123")
        val read = (koin.get<GetCourierReadUseCase>().run(GetCourierReadUseCase.Params("", "M3", "M3")) as Either.Right).b
        val view = koin.get<CourierReadMapper>().map(read)
        // deFinalStr gives the sender's name followed by the code in angle brackets.
        assertEquals("Rosa Díaz Paz <D001>", read.deFinalStr)
        assertEquals(listOf("Lista de útiles", "D001", "A001", "F001"), listOf(view.subject, view.sender, view.para!![0].usuario, view.cc!![0].usuario))
        assertEquals("Adjunto la lista de útiles del bimestre.", view.messageStr)
        val attach = view.attachments!!.single()
        assertEquals(listOf("lista-de-utiles.txt", "files/courier/M3/lista-de-utiles.txt"), listOf(attach.name, attach.preview_url))
        val file = koin.get<GetDownloadFileUseCase>().run(GetDownloadFileUseCase.Params(attach.preview_url!!)) as Either.Right
        // The attachment's byte count, held as a string, must equal the length actually
        // downloaded.
        assertEquals(attach.bytes, file.b.body.bytes().size.toString())

        koin.get<GetCourierReadUseCase>().run(GetCourierReadUseCase.Params("", "M1", "M1"))
        // Reading M1 turns its row from "M1 0" into "M1 S".
        assertEquals("M1 S", rows("1").first())
    }

    @Test
    fun deletingMovesTheMessagesToTheTrash() {
        harness.signInWithPassword("alumno", "alumno123")
        // With destino "1", M1 and M3 leave the inbox and show up in folder 4 with their read
        // states unchanged.
        assertEquals("success", move("1", "M1", "M3"))
        assertEquals(listOf("M2 S", "M5 S"), rows("1"))
        assertEquals(listOf("M1 0", "M3 S"), rows("4"))
        // Moving M1 again, once it has been moved, answers "failure".
        assertEquals("failure", move("1", "M1"))
    }
}
