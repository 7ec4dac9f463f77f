/*
 * Drives mail composing end to end. Each test signs in through AppHarness and fetches use cases
 * and mappers from the global Koin context. It checks both the typed answers and the raw message
 * records that the harness's server keeps. One test walks the whole order a compose screen
 * follows: save a draft, edit it in place, add and remove uploads, send, then read the sent copy
 * and download its attachment.
 */
package app.network.endpoints

import courier.mapping.ContactsMapper
import courier.mapping.CourierReadMapper
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierAttachFileUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierContactsUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierDeleteAttachUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierReadUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSaveMessageUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierSendUseCase
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierWriteUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import stubs.server.str

/** The server's rules for writing mail through the compose use cases: contacts, drafts, uploads, send. */
@RunWith(RobolectricTestRunner::class)
class CourierComposeTest {
    /**
     * Each test instance gets its own harness, and so its own server and data.
     */
    private val harness = AppHarness()
    private val koin = GlobalContext.get()

    /**
     * close waits for the calls in flight, stops Koin and stops the server, in that order.
     */
    @After
    fun close() = harness.close()


    /**
     * Filters the server's raw message list by the owner and etiqueta strings; for example,
     * messages("A001", "3") lists the signed-in student's drafts.
     */
    private fun messages(owner: String, folder: String) =
        harness.server.list("messages").map { it.asJsonObject }.filter { it.str("owner") == owner && it.str("etiqueta") == folder }

    /** Every byte value, as a photo would hold them. */
    private val photo = ByteArray(256) { it.toByte() }

    /**
     * Uploads the photo as a multipart part named adjunto, tied to the given draft id. It returns
     * the Right value; a Left answer fails the cast with a ClassCastException.
     */
    private fun upload(draft: String?) = runBlocking {
        val part = MultipartBody.Part.createFormData("adjunto", "foto.png", photo.toRequestBody("image/png".toMediaType()))
        (koin.get<GetCourierAttachFileUseCase>().run(GetCourierAttachFileUseCase.Params(part, "txt", "", draft, null, null)) as Either.Right).b
    }

    @Test
    fun contactsAndAReplyToAllStartFromTheServer() = runBlocking {
        // The harness stores the access token and the secret that every later use case call needs.
        harness.signInWithPassword("alumno", "alumno123")
        val contacts = (koin.get<GetCourierContactsUseCase>().run(GetCourierContactsUseCase.Params()) as Either.Right).b
        // The assertion fixes both the order of the mapped contacts and their code-then-name form.
        assertEquals(listOf("F001 Luis Torres Vega", "D001 Rosa Díaz Paz"), koin.get<ContactsMapper>().map(contacts.datos?.contactos).map { "${it.user} ${it.name}" })
        // Replying to all on M3 gives a subject prefixed with RE:, M3's sender D001 as the only
        // recipient and F001 as the only copy, and the signed-in user is left out of both.
        val write = (koin.get<GetCourierWriteUseCase>().run(GetCourierWriteUseCase.Params("", "M3", "responder-todos")) as Either.Right).b
        assertEquals(listOf("RE: Lista de útiles", "D001", "F001"), listOf(write.asunto, write.para!!.single().usuario, write.cc!!.single().usuario))
    }

    @Test
    fun aDraftIsSavedInPlaceAndSentWithItsUploads() = runBlocking {
        harness.signInWithPassword("alumno", "alumno123")
        val save = koin.get<GetCourierSaveMessageUseCase>()
        // The first save passes no draft id and gets a new publication id back.
        val draft = (save.run(GetCourierSaveMessageUseCase.Params("Hola", "<p>a</p>", "D001", "", "", null)) as Either.Right).b.publicacion!!
        // Saving again with that id updates the same record instead of adding one, so folder 3
        // holds a single draft carrying the new title.
        val again = (save.run(GetCourierSaveMessageUseCase.Params("Hola 2", "<p>b</p>", "D001", "F001", "", draft)) as Either.Right).b
        assertEquals(draft, again.publicacion)
        assertEquals(listOf("$draft Hola 2"), messages("A001", "3").map { "${it.str("publicacion")} ${it.str("titulo")}" })

        val first = upload(draft)
        // The upload answers with the draft's own id, which ties the file to that draft.
        assertEquals(draft, first.publicacion)
        val delete = koin.get<GetCourierDeleteAttachUseCase>()
        assertEquals("success", (delete.run(GetCourierDeleteAttachUseCase.Params("", "", first.adjunto.toString())) as Either.Right).b.status)
        // Deleting the same attachment a second time answers Left.
        assertTrue(delete.run(GetCourierDeleteAttachUseCase.Params("", "", first.adjunto.toString())) is Either.Left)
        // The second upload leaves exactly one attachment on the draft, which the single() further
        // down relies on.
        upload(draft)

        val params = GetCourierSendUseCase.Params("", "", "Hola 2", "<p>b</p>", "D001", "F001", "", draft)
        // processDest joins the To and CC codes with a comma and skips the empty BCC: "D001" and
        // "F001" give "D001,F001".
        assertEquals("D001,F001", params.processDest)
        assertEquals("success", (koin.get<GetCourierSendUseCase>().run(params) as Either.Right).b.status)
        // After sending, the drafts folder is empty, each recipient's inbox (folder 1) gains a
        // copy, and the sender's folder 2 keeps one.
        assertEquals(emptyList<Any>(), messages("A001", "3"))
        assertEquals(listOf("Hola 2", "Hola 2"), listOf("D001", "F001").map { messages(it, "1").last().str("titulo") })
        val sent = messages("A001", "2").last().str("publicacion")
        val read = (koin.get<GetCourierReadUseCase>().run(GetCourierReadUseCase.Params("", sent, sent)) as Either.Right).b
        val attach = koin.get<CourierReadMapper>().map(read).attachments!!.single()
        assertEquals("foto.png", attach.name)
        val file = koin.get<GetDownloadFileUseCase>().run(GetDownloadFileUseCase.Params(attach.preview_url!!)) as Either.Right
        // The download must match all 256 byte values, so neither the upload nor the download may
        // alter binary content.
        assertEquals(photo.toList(), file.b.body.bytes().toList())
    }
}
