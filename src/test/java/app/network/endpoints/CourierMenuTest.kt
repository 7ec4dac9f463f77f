/*
 * Checks the courier menu's four folders and their unread counts as the signed-in user changes.
 * folders() renders each mapped folder as id, name and unread count, so one string comparison
 * covers all three.
 */
package app.network.endpoints

import courier.mapping.CourierMenuMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.usecase.courier.GetCourierMenuUseCase

/** The mail folders of the courier menu count the signed-in user's unread messages in each. */
@RunWith(RobolectricTestRunner::class)
class CourierMenuTest {
    private val harness = AppHarness()
    private val koin = GlobalContext.get()

    @After
    fun close() = harness.close()


    private fun folders() = runBlocking {
        // The menu use case is run with Any() as its parameter.
        val menu = koin.get<GetCourierMenuUseCase>().run(Any()) as Either.Right
        koin.get<CourierMenuMapper>().map(menu.b.datos?.etiquetas).map { "${it.id} ${it.name} ${it.unread}" }
    }

    @Test
    fun eachFolderCountsTheUsersUnreadMessages() {
        harness.signInWithPassword("alumno", "alumno123")
        assertEquals(listOf("1 Recibidos 1", "2 Enviados 0", "3 Borradores 0", "4 Papelera 0"), folders())

        // Reading M1 straight through the endpoint marks it read, so the inbox count drops from 1
        // to 0.
        runBlocking { koin.get<ICourierReadEndPoints>().getCourierRead("", "", "", "M1") }
        assertEquals("1 Recibidos 0", folders().first())

        harness.signInWithPassword("familia", "familia123")
        // Even with every stored message forced to leido "0", the family's inbox counts 0. So
        // counts take in only the signed-in user's own messages.
        harness.server.list("messages").forEach { it.asJsonObject.addProperty("leido", "0") }
        assertEquals(listOf("1 Recibidos 0", "2 Enviados 0", "3 Borradores 0", "4 Papelera 0"), folders())
    }
}
