/*
 * Exercises the mailbox through Robolectric: listing, searching, folder switching, row menus,
 * reading, trashing and attachment downloads, checked against the messages the harness's server
 * keeps. `mailbox` signs in and takes the mailbox fragment straight from the nav host, and `open`
 * goes from there to a read message. Several tests edit a server message by its `publicacion` id
 * through `message` to set up a case or to check what the app stored. The last test calls the
 * download helpers directly, with a download the harness drops, instead of going through the
 * screen.
 */
package pe.com.priririo.cubicol.features.ui

import android.graphics.Color
import android.widget.TextView
import org.junit.After
import app.files.AttachFileHelper
import app.files.createFileFromResponseBlocking
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.publish.PublishFragment
import pe.cubicol.android.colegiomarianosantos.R

/** The mailbox of the main screen, against the stand-in's mail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class CourierScreenTest {
    /**
     * A fresh harness per test instance, closed by `close` after each test.
     */
    private val harness = AppHarness()

    @After
    fun close() = harness.close()

    /**
     * The mailbox is cast straight from the nav host with no wait, so this relies on sign-in
     * returning with the mailbox in front; any other fragment there throws a `ClassCastException`.
     */
    private fun mailbox(email: String): Pair<MainActivity, CourierFragment> {
        val main = harness.signIn(email)
        val courier = main.supportFragmentManager.findFragmentById(R.id.navHost)!!
            .childFragmentManager.primaryNavigationFragment as CourierFragment
        return main to courier
    }

    private fun CourierFragment.titles() = myViewModel.adapter.emails.map { it.titulo }

    @Test
    fun theInboxListsTheUsersMail() {
        val (_, courier) = mailbox("ana.torres@colegiodemo.edu.pe")
        harness.waitFor("the inbox") { courier.myViewModel.adapter.emails.isNotEmpty() }
        // The student's inbox in the order it is listed; later tests click rows by these
        // positions.
        assertEquals(listOf("Bienvenida", "Reunión de padres", "Lista de útiles", "Salida al museo"), courier.titles())
        // The + button takes the school's colour.
        assertEquals(Color.parseColor("#1E3A8A"), courier.viewDataBinding.actionButton.backgroundTintList!!.defaultColor)
    }

    @Test
    fun aFamilyWithoutMailSeesTheEmptyState() {
        // A user with no mail gets the empty view instead of rows.
        val (_, courier) = mailbox("luis.torres@colegiodemo.edu.pe")
        val empty = courier.requireView().findViewById<TextView>(R.id.emptyView)!!
        harness.waitFor("the empty state") { empty.isShown }
    }

    @Test
    fun searchShowsTheMatchingMessages() {
        val (_, courier) = mailbox("ana.torres@colegiodemo.edu.pe")
        harness.waitFor("the inbox") { courier.myViewModel.adapter.emails.isNotEmpty() }
        // `true` submits the query at once, and the list is then filtered down to the matching
        // subject.
        courier.viewDataBinding.searchView.setQuery("museo", true)
        harness.waitFor("the search") { courier.titles() == listOf("Salida al museo") }
    }

    @Test
    fun aFolderPickedInTheMenuIsShownWithItsLabelAlsoOnComingBack() {
        val (main, courier) = mailbox("ana.torres@colegiodemo.edu.pe")
        // The menu lists four folders, and the mailbox opens on the inbox label.
        harness.waitFor("the folders") { main.menuAdapter.items.size == 4 }
        assertEquals("Recibidos", main.viewDataBinding.menuLabel.text.toString())
        main.menuAdapter.onOptionClick(main.menuAdapter.items[1])
        harness.waitFor("the sent folder") { courier.titles() == listOf("Consulta de tarea") }
        assertEquals("Enviados", main.viewDataBinding.menuLabel.text.toString())
        // Picking the sent folder stores its code, 2, through `harness.secure`.
        assertEquals(2, harness.secure.getCourierLabel())

        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.publishFragment
        harness.screen<PublishFragment>(main)
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.courierFragment2
        // Coming back through the bottom navigation builds a new mailbox fragment, which opens on
        // the stored folder again.
        val again = harness.screen<CourierFragment>(main)
        harness.waitFor("the sent folder again") { again.titles() == listOf("Consulta de tarea") }
        assertEquals("Enviados", main.viewDataBinding.menuLabel.text.toString())
    }

    @Test
    fun backOnTheMailboxLeavesTheApp() {
        val (main, _) = mailbox("ana.torres@colegiodemo.edu.pe")
        // The mailbox is the screen shown after sign-in, and back there finishes the activity.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aRowsMenuSendsItToTrashMarksUnreadAndSelects() {
        val (_, courier) = mailbox("ana.torres@colegiodemo.edu.pe")
        harness.waitFor("the inbox") { courier.myViewModel.adapter.emails.isNotEmpty() }
        val rows = courier.viewDataBinding.emails
        // Opens row `position`'s menu button and runs the popup item `item` through the popup's
        // click listener.
        fun menu(position: Int, item: Int) {
            harness.waitFor("row $position") { rows.findViewHolderForAdapterPosition(position) }
                .itemView.findViewById<android.view.View>(R.id.menuButton)!!.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        }
        menu(1, R.id.item_mark_unread)
        // Marking unread sets the row's `read` to null.
        assertEquals(null, courier.myViewModel.adapter.emails[1].read)
        menu(2, R.id.item_select)
        assertTrue(courier.myViewModel.adapter.checkedPositions.get(2))

        menu(0, R.id.item_delete)
        // The row leaves the list before the server confirms the move, so this is asserted before
        // the toast is waited on.
        assertEquals(listOf("Reunión de padres", "Lista de útiles", "Salida al museo"), courier.titles())
        harness.waitFor("the move") { ShadowToast.getTextOfLatestToast() == "Enviado a papelera" }
        // The trash folder code on the server is "4".
        assertEquals("4", message("M1").get("etiqueta").asString)
        // Put back in the inbox at the server; deleting the next row moves that one only.
        message("M1").addProperty("etiqueta", "1")
        // Row 0 is now `M2`; the checks below show only that message moves and `M1` stays in "1".
        menu(0, R.id.item_delete)
        harness.waitFor("the second move") { message("M2").get("etiqueta").asString == "4" }
        assertEquals("1", message("M1").get("etiqueta").asString)
    }

    /**
     * `indexOf` gives the row of the first message with that subject.
     */
    private fun open(main: MainActivity, courier: CourierFragment, title: String): CourierReadFragment {
        harness.waitFor("the inbox") { courier.myViewModel.adapter.emails.isNotEmpty() }
        val position = courier.titles().indexOf(title)
        harness.waitFor("the row") { courier.viewDataBinding.emails.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        return harness.waitFor("the message") {
            main.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment as? CourierReadFragment
        }
    }

    private fun CourierReadFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * `first` throws if no message has that `publicacion` id.
     */
    private fun message(id: String) =
        harness.server.list("messages").map { it.asJsonObject }.first { it.get("publicacion").asString == id }

    @Test
    fun readingAMessageShowsItAndMarksItReadThenTrashFromItGoesBack() {
        val (main, courier) = mailbox("ana.torres@colegiodemo.edu.pe")
        val read = open(main, courier, "Bienvenida")
        harness.waitFor("the subject") { read.text(R.id.subject) == "Bienvenida" }
        assertEquals("Rosa Díaz Paz <D001>", read.text(R.id.sender))
        assertEquals("Bienvenidos al año escolar.", read.text(R.id.body).trim())
        // Opening the message marks it read on the server, with `leido` set to "1".
        assertEquals("1", message("M1").get("leido").asString)

        read.requireView().findViewById<android.view.View>(R.id.readMenuButton)!!.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Trash from the read screen moves the message to "4" and returns to the mailbox.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.item_delete2))
        harness.waitFor("the trash") { ShadowToast.getTextOfLatestToast() == "Mensaje eliminado" }
        assertEquals("4", message("M1").get("etiqueta").asString)
        harness.waitFor("the mailbox again") { main.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment is CourierFragment }
    }

    @Test
    fun anAttachmentIsDownloadedAndOpened() {
        val (main, courier) = mailbox("ana.torres@colegiodemo.edu.pe")
        val read = open(main, courier, "Lista de útiles")
        val attachments = read.viewDataBinding.attachments
        harness.waitFor("the attachment") { attachments.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // The wait takes only a view intent that carries a MIME type.
        val opened = harness.waitFor("the file to open") { shadowOf(main).nextStartedActivity?.takeIf { it.action == android.content.Intent.ACTION_VIEW && it.type != null } }
        assertEquals("text/plain", opened.type)
    }

    @Test
    fun anAttachmentWithBracketsInItsNameOpensItsContent() {
        // The attachment of `M3` is renamed before sign-in so the download goes through a name
        // with spaces and brackets.
        message("M3").getAsJsonArray("adjuntos")[0].asJsonObject.addProperty("name", "lista (1).txt")
        val (main, courier) = mailbox("ana.torres@colegiodemo.edu.pe")
        val read = open(main, courier, "Lista de útiles")
        harness.waitFor("the attachment") { read.viewDataBinding.attachments.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val opened = harness.waitFor("the file to open") { shadowOf(main).nextStartedActivity?.takeIf { it.action == android.content.Intent.ACTION_VIEW && it.type != null } }
        // The opened URI still yields the file's full text.
        assertEquals("Lista de útiles: cuaderno cuadriculado, regla, compás.", main.contentResolver.openInputStream(opened.data!!)!!.reader().readText())
    }

    @Test
    fun anAttachmentWhoseDownloadFailsLeavesNoFile() {
        val (main, _) = mailbox("ana.torres@colegiodemo.edu.pe")
        // With the download dropped by the harness, `downloadFile` returns null.
        assertNull(runBlocking { AttachFileHelper.downloadFile(this, harness.droppedDownload(), main, "lista.txt", "13") })
        // `createFileFromResponseBlocking` fills this reference with the file it would write, and
        // the check below reads `file.element` after that call.
        val file = Ref.ObjectRef<File>()
        createFileFromResponseBlocking("lista.txt", main, file, "13", harness.droppedDownload())
        // The file in the reference does not exist after the failed download.
        assertFalse(file.element.exists())
    }
}
