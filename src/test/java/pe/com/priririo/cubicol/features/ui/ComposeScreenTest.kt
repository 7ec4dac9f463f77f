/*
 * Drives mail composition through Robolectric: new messages, replies, forwards, recipient chips,
 * uploaded attachments and drafts. Each test signs in, reaches the compose fragment through the
 * mailbox or a read message, fills the fields through the data binding, and then checks the
 * messages the harness's server stored. The server keeps one copy of a message per owner, tagged
 * with a folder code in `etiqueta`: the tests expect a recipient's copy under "1", the sender's
 * under "2" and drafts under "3". `main` is set by `mailbox`, so every helper that uses it must
 * run after it.
 */
package pe.com.priririo.cubicol.features.ui

import android.app.Activity
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.core.content.FileProvider
import com.google.android.material.chip.Chip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.colegiomarianosantos.R
import stubs.server.str
import java.io.File

/** Writing mail from the mailbox: new messages, replies and forwards, recipients, attachments, drafts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class ComposeScreenTest {
    /**
     * A fresh harness per test instance, closed by `close` after each test.
     */
    private val harness = AppHarness()
    /**
     * Set by `mailbox()`; `screen`, `newMessage`, `attach` and `readAndPick` read it, so they
     * depend on `mailbox()` having run first.
     */
    private lateinit var main: MainActivity

    @After
    fun close() = harness.close()

    /**
     * The fragment currently shown in the nav host, read again on each call; callers cast with
     * `as?`, so `waitFor` keeps polling until the wanted screen is in front.
     */
    private fun screen() = main.supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment

    /**
     * After sign-in the mailbox is the first screen shown.
     */
    private fun mailbox(): CourierFragment {
        main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        return harness.waitFor("the mailbox") { screen() as? CourierFragment }
    }

    private fun newMessage(): ComposeReplyFragment {
        mailbox()
        main.findViewById<android.view.View>(R.id.newMessageButton)!!.performClick()
        return harness.waitFor("the compose screen") { screen() as? ComposeReplyFragment }
    }

    /**
     * Filters the server's messages by owner and folder code, e.g. `messages("A001", "3")` is the
     * drafts kept for the student.
     */
    private fun messages(owner: String, folder: String) =
        harness.server.list("messages").map { it.asJsonObject }.filter { it.str("owner") == owner && it.str("etiqueta") == folder }

    /**
     * Reads the text of every `Chip` in the container `flex`; children that are not chips are
     * skipped by `mapNotNull`.
     */
    private fun ComposeReplyFragment.chips(flex: Int) =
        (0 until requireView().findViewById<android.view.ViewGroup>(flex)!!.childCount)
            .mapNotNull { (requireView().findViewById<android.view.ViewGroup>(flex)!!.getChildAt(it) as? Chip)?.text?.toString() }

    private fun ComposeReplyFragment.write(to: String, subject: String, message: String) = with(viewDataBinding) {
        etPara.setText(to)
        // The done action turns the typed user code into a recipient, which is how the message
        // later reaches that user.
        etPara.onEditorAction(EditorInfo.IME_ACTION_DONE)
        etSubject.setText(subject)
        etMessage.setText(message)
    }

    /** Picks a file in the document picker the attach button opens. */
    private fun ComposeReplyFragment.attach(name: String, text: String) {
        // The click queues the document picker intent, and the line after next takes it as the
        // activity's next started-for-result intent.
        viewDataBinding.attachButton.performClick()
        val file = File(main.cacheDir, name).apply { writeText(text) }
        // The file is written to the cache directory and shared through the app's `FileProvider`
        // authority.
        val uri = FileProvider.getUriForFile(main, "pe.cubicol.android.colegiomarianosantos.fileprovider", file)
        // Answers the picker intent with `RESULT_OK` and the file's URI, as if a document had been
        // chosen.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        // `takeIf { it > 0 }` yields null while the list is empty, so the wait lasts until the
        // upload has added a row.
        harness.waitFor("the upload") { viewDataBinding.attachments.adapter!!.itemCount.takeIf { it > 0 } }
    }

    @Test
    fun aNewMessageWithAnAttachmentReachesTheRecipientsInbox() {
        val compose = newMessage()
        compose.write("D001", "Tarea de ciencias", "Adjunto mi tarea.")
        compose.attach("tarea.txt", "Mi tarea")
        compose.viewDataBinding.sendButton.performClick()
        harness.waitFor("the mailbox again") { screen() as? CourierFragment }
        // The recipient `D001` gets a copy in folder "1" carrying the attachment's name.
        val received = messages("D001", "1").last()
        assertEquals("Tarea de ciencias", received.str("titulo"))
        assertEquals("tarea.txt", received.getAsJsonArray("adjuntos")[0].asJsonObject.str("name"))
        // The sender keeps a copy in folder "2" and is left with no draft in folder "3".
        assertEquals("Tarea de ciencias", messages("A001", "2").last().str("titulo"))
        assertEquals(emptyList<Any>(), messages("A001", "3"))
    }

    /**
     * Sending checks the subject first, then the body, then a recipient, and each toast names only
     * the first field missing.
     */
    @Test
    fun sendChecksTheSubjectTheBodyAndARecipient() {
        val compose = newMessage()
        fun send(expected: String) {
            compose.viewDataBinding.sendButton.performClick()
            // The toast is read without waiting, so each validation toast has been shown by the
            // time the click returns.
            assertEquals(expected, ShadowToast.getTextOfLatestToast())
        }
        send("Ingrese un Asunto")
        compose.viewDataBinding.etSubject.setText("Hola")
        send("Redacte su mensaje")
        compose.viewDataBinding.etMessage.setText("Buenos días")
        send("Ingrese un destinatario")
    }

    @Test
    fun aContactIsPickedFromTheFilteredSuggestionsAndItsChipRemoved() {
        val compose = newMessage()
        val contacts = compose.viewDataBinding.contacts
        // Two contacts are listed before any filtering, and typing "ros" leaves one.
        harness.waitFor("the contacts") { contacts.adapter!!.itemCount.takeIf { it == 2 } }
        compose.viewDataBinding.etPara.setText("ros")
        harness.waitFor("the filter") { contacts.adapter!!.itemCount.takeIf { it == 1 } }
        harness.waitFor("the row") { contacts.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        // Picking a contact shows the contact's name on the chip, while `paraList` keeps the user
        // code.
        assertEquals(listOf("Rosa Díaz Paz"), compose.chips(R.id.flexPara))
        assertEquals(listOf("D001"), compose.paraList.map { it.user })
        val chip = compose.viewDataBinding.flexPara.getChildAt(0) as Chip
        chip.performCloseIconClick()
        // Closing the chip removes both the chip and the entry in `paraList`.
        assertEquals(emptyList<String>(), compose.chips(R.id.flexPara) + compose.paraList.map { it.user })
    }

    @Test
    fun anUploadedAttachmentCanBeRemoved() {
        val compose = newMessage()
        compose.attach("borrar.txt", "x")
        // Tapping an uploaded attachment's row removes it, and the server's `uploads` list ends up
        // empty.
        harness.waitFor("the row") { compose.viewDataBinding.attachments.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        harness.waitFor("the removal") { compose.viewDataBinding.attachments.adapter!!.itemCount.takeIf { it == 0 } }
        assertEquals(0, harness.server.list("uploads").size())
    }

    @Test
    fun theDraftIsSavedWhenAFieldLosesFocusAndAgainAfterLaterChanges() {
        val compose = newMessage()
        with(compose.viewDataBinding) {
            etSubject.requestFocus()
            etSubject.setText("Primera")
            // Straight to "para": a save on leaving the message too would race the recipients' save.
            etPara.requestFocus()
            // `singleOrNull` stays null while no draft, or more than one, exists, and the non-null
            // `publication_id` is the id the later saves below reuse for this same draft.
            harness.waitFor("the draft") { messages("A001", "3").singleOrNull()?.takeIf { it.str("titulo") == "Primera" && compose.publication_id != null } }
            etPara.setText("F001")
            etPara.onEditorAction(EditorInfo.IME_ACTION_DONE)
            etSubject.requestFocus()
            // Leaving "para" after adding `F001` saves the draft again with one recipient, still
            // as a single draft.
            harness.waitFor("the draft again") { messages("A001", "3").singleOrNull()?.takeIf { it.getAsJsonArray("para").size() == 1 } }
            etSubject.setText("Segunda")
            etPara.requestFocus()
            // Changing the subject and leaving the field again replaces the stored subject in the
            // same draft.
            harness.waitFor("the new subject") { messages("A001", "3").singleOrNull()?.takeIf { it.str("titulo") == "Segunda" } }
        }
    }

    @Test
    fun aDraftOpensAgainWithItsBccInBcc() {
        // Before sign-in, a draft `M9` in folder "3" is added for the student with one recipient
        // in "para" and one in "cco".
        harness.server.list("messages").add(com.google.gson.JsonParser.parseString(
            """{"owner":"A001","publicacion":"M9","etiqueta":"3","leido":"1","titulo":"Borrador","texto":"<p>Hola</p>","fecpub":"2026-03-02","usuario":"A001","nombre":"Ana Torres Ruiz",
               "para":[{"usuario":"D001"}],"cc":[],"cco":[{"usuario":"F001"}],"adjuntos":[]}"""))
        val courier = mailbox()
        // Menu item 2 is the folder holding `M9`, and the wait on row 0 also checks that only that
        // draft is listed.
        harness.waitFor("the folders") { main.menuAdapter.items.size == 4 }
        main.menuAdapter.onOptionClick(main.menuAdapter.items[2])
        harness.waitFor("the draft row") { courier.viewDataBinding.emails.findViewHolderForAdapterPosition(0)?.takeIf { courier.myViewModel.adapter.emails.size == 1 } }
            .itemView.performClick()
        val compose = harness.waitFor("the compose screen") { screen() as? ComposeReplyFragment }
        // Each list of recipients is mapped on a worker thread of its own.
        harness.waitFor("the chips") { compose.chips(R.id.flexCco).takeIf { it.isNotEmpty() && compose.chips(R.id.flexPara).isNotEmpty() } }
        // Reopened draft chips show the user codes `D001` and `F001`, and the body comes back
        // without its `<p>` tags.
        assertEquals(listOf("D001", "F001", "Borrador", "Hola"), compose.chips(R.id.flexPara) + compose.chips(R.id.flexCco) +
            compose.viewDataBinding.etSubject.text.toString() + compose.viewDataBinding.etMessage.text.toString())
    }

    /**
     * Opens the inbox row at position 2, waits for its sender to load, and runs the popup item
     * `item` through the popup's click listener.
     */
    private fun readAndPick(item: Int): ComposeReplyFragment {
        val courier = mailbox()
        harness.waitFor("the inbox") { courier.myViewModel.adapter.emails.isNotEmpty() }
        harness.waitFor("the row") { courier.viewDataBinding.emails.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        val read = harness.waitFor("the message") { (screen() as? CourierReadFragment)?.takeIf { it.sender.isNotEmpty() } }
        read.viewDataBinding.readMenuButton.performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        return harness.waitFor("the compose screen") { screen() as? ComposeReplyFragment }
    }

    @Test
    fun aReplyToAllIsPrefilledWithSubjectRecipientsAndTheQuotedMessage() {
        val compose = readAndPick(R.id.item_reply_all)
        // A reply's subject is the original's with `RE: ` in front.
        harness.waitFor("the subject") { compose.viewDataBinding.etSubject.text.toString().takeIf { it == "RE: Lista de útiles" } }
        // The recipients are mapped on a worker thread, after the subject is shown.
        harness.waitFor("the recipients") { compose.chips(R.id.flexPara).takeIf { it == listOf("Rosa Díaz Paz") } }
        harness.waitFor("the quote") { compose.viewDataBinding.txtMessage.text.toString().takeIf { it.contains("Lista de útiles") || it.isNotBlank() } }
        // The original message is quoted inside a `<blockquote>` in `previousMessage`.
        assertEquals(true, compose.previousMessage.contains("<blockquote>"))
    }

    @Test
    fun aForwardCarriesTheOriginalAttachmentsToTheRecipient() {
        val compose = readAndPick(R.id.item_forward)
        // A forward starts with the original message's attachment already listed.
        harness.waitFor("the original attachment") { compose.viewDataBinding.attachments.adapter!!.itemCount.takeIf { it == 1 } }
        harness.waitFor("the subject") { compose.viewDataBinding.etSubject.text.toString().takeIf { it == "RV: Lista de útiles" } }
        // The subject is written back unchanged, so `write` only adds the recipient `F001` and the
        // body.
        compose.write("F001", compose.viewDataBinding.etSubject.text.toString(), "Para usted.")
        compose.viewDataBinding.sendButton.performClick()
        harness.waitFor("the message sent") { messages("F001", "1").lastOrNull() }
        // The forwarded copy in `F001`'s inbox carries the original attachment's name.
        assertEquals("lista-de-utiles.txt", messages("F001", "1").last().getAsJsonArray("adjuntos")[0].asJsonObject.str("name"))
    }
}
