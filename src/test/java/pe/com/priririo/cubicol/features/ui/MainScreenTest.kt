/*
 * Drives the main activity under Robolectric after a sign-in through AppHarness, and checks the
 * right-hand menu, the mail folders, the header, the child picker, the notification and version
 * dialogs, the badge, session renewal and the drawer's file download. JUnit builds a new test
 * instance for each method, so each test gets a fresh harness from the field, and close runs after
 * it. When a test needs other data, it edits the harness server's maps before signIn, because the
 * screen reads them while starting. Loading runs asynchronously, so most checks go through
 * harness.waitFor. Some blocks return a Boolean; others return a value the test then uses. Dialogs
 * are found through ShadowDialog by the label of their positive button, not by reference.
 */
package pe.com.priririo.cubicol.features.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.publish.PublishFragment
import pe.com.priririo.cubicol.features.ui.splash.SplashActivity
import pe.cubicol.android.colegiomarianosantos.R

/** The main screen's jobs, from the launcher through Google sign-in, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val harness = AppHarness()

    /**
     * Runs after every test, whether it passed or failed, so nothing from one harness reaches the
     * next test.
     */
    @After
    fun close() = harness.close()


    /**
     * The !! makes a missing view fail the test at once, instead of comparing against a null text.
     */
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Tells the new-version dialog apart from the other shown dialogs by its button label.
     * firstOrNull yields null when none was ever shown, and
     * anOlderVersionAtTheServerIsReportedBack asserts exactly that.
     */
    private fun versionDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .firstOrNull { it.getButton(AlertDialog.BUTTON_POSITIVE)?.text == "Actualizar" }

    /**
     * Only a dialog that is still showing counts, and lastOrNull takes the newest one. After
     * acceptance this returns null, which lets the refresh check assert that the dialog is gone
     * rather than merely hidden behind another.
     */
    private fun notifyDialog() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.getButton(AlertDialog.BUTTON_POSITIVE)?.text == "Entendido" }

    /**
     * A family account gets its children entry first in the right menu and an enabled courier tab.
     * It also gets the four folders in order with the first selected, its own name as the title, a
     * SESSION cookie, a topic saved in secure storage and the advertising page started as the next
     * activity.
     */
    @Test
    fun aFamilyGetsItsMenusFoldersCookieTopicAndAdvertising() {
        val main = harness.signIn("luis.torres@colegiodemo.edu.pe")
        harness.waitFor("the right menu") { main.rightMenuAdapter.items.isNotEmpty() }
        assertEquals("Mis hijos", main.rightMenuAdapter.items.first().label)
        assertTrue(main.viewDataBinding.bottomNavigation.menu.findItem(R.id.courierFragment2).isEnabled)
        harness.waitFor("the folders") { main.menuAdapter.items.isNotEmpty() }
        assertEquals(listOf("Recibidos", "Enviados", "Borradores", "Papelera"), main.menuAdapter.items.map { it.name })
        assertTrue(main.menuAdapter.items.first().isSelected)
        assertEquals("Luis Torres Vega", main.text(R.id.tvTitle))
        // The cookie and the topic are saved some time after the screen appears, so they are
        // waited for instead of being read once.
        harness.waitFor("the web-login cookie") { harness.secure.getCookie().startsWith("SESSION=") }
        harness.waitFor("the topic subscription") { harness.secure.getFullTopic() == "200902" }
        // nextStartedActivity stays null until the advertising intent is started; waitFor then
        // hands back that intent for the data check.
        val advertising = harness.waitFor("the advertising") { shadowOf(main).nextStartedActivity }
        assertEquals("https://colegiodemo.edu.pe/admision", advertising.dataString)
    }

    /**
     * Recreating the activity, as a rotation would, must rebuild the inbox, and the new instance
     * must still be able to remove the loading dialog that the old instance showed.
     */
    @Test
    fun aTurnedMainScreenSetsUpItsMailboxAgainAndPutsAwayItsLoadingDialog() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        harness.waitFor("the inbox") { harness.screen<CourierFragment>(main).myViewModel.adapter.emails.isNotEmpty() }
        main.myViewModel.showLoading(true)
        // settle lets the dialog's fragment be added before the recreation. Without it, the
        // loading fragment might never exist, and the final null check would pass trivially.
        harness.settle()
        val turned = harness.shown.recreate().get() as MainActivity
        // Waits for the recreated fragment's RecyclerView to bind all four inbox rows, not only
        // for the view model to hold emails.
        harness.waitFor("the inbox's rows") { harness.screen<CourierFragment>(turned).viewDataBinding.emails.adapter?.itemCount == 4 }
        turned.myViewModel.showLoading(false)
        harness.settle()
        assertNull(turned.supportFragmentManager.findFragmentByTag("loading"))
    }

    /**
     * Choosing the second entry in the child chooser changes the caption. A later refresh renews
     * the session, and the chosen child's id must survive that renewal in secure storage.
     */
    @Test
    fun aFamilyPicksTheChildTheAppShows() {
        val main = harness.signIn("luis.torres@colegiodemo.edu.pe")
        harness.waitFor("the shown child") { main.text(R.id.captionText).takeIf { it == "Ana Torres Ruiz" } }
        main.findViewById<View>(R.id.studentLayout)!!.performClick()
        val chooser = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(chooser.listView).performItemClick(1)
        harness.waitFor("the other child") { main.text(R.id.captionText).takeIf { it == "Mateo Torres Ruiz" } }
        // The session renewed on a refresh keeps the child picked.
        val token = harness.secure.getUserToken()
        main.refresh()
        // Waiting for the token to change proves the renewal has answered before the son id is
        // read; otherwise the assertion could pass on the state from before the renewal.
        harness.waitFor("the renewal") { harness.secure.getUserToken() != token }
        assertEquals("A002", harness.secure.getSonId())
    }

    /**
     * Accepting the notification dialog sets the hide flag in secure storage, and a refresh must
     * not bring the dialog back.
     */
    @Test
    fun theNotificationDialogShowsUntilAccepted() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        harness.waitFor("the notification dialog") { notifyDialog() }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work posted by the click before the flag is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(harness.secure.isHideNotifyDialog)
        main.refresh()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, notifyDialog())
    }

    /**
     * The school's text colour is changed at the server before sign-in, so the title must take
     * that colour. The student header shows name, class and school, and the staff block stays
     * hidden.
     */
    @Test
    fun aStudentSeesTheirHeaderInTheSchoolsTextColour() {
        harness.server.map("school").getAsJsonObject("colores").addProperty("letra", "#FFEB3B")
        val student = harness.signIn("ana.torres@colegiodemo.edu.pe")
        harness.waitFor("the header") { student.text(R.id.headerTitleText).isNotEmpty() }
        assertEquals("Ana Torres Ruiz", student.text(R.id.headerTitleText))
        assertEquals("3° A Secundaria", student.text(R.id.phoneText))
        assertEquals("Colegio Demo", student.text(R.id.companyText))
        assertEquals(Color.parseColor("#FFEB3B"), student.findViewById<TextView>(R.id.tvTitle)!!.currentTextColor)
        assertFalse(student.findViewById<View>(R.id.staffLayout)!!.isShown)
    }

    /**
     * A teacher account shows the staff block with its role. isShown is waited for because the
     * block becomes visible asynchronously.
     */
    @Test
    fun aTeacherSeesTheStaffHeader() {
        val teacher = harness.signIn("rosa.diaz@colegiodemo.edu.pe")
        harness.waitFor("the staff header") { teacher.findViewById<View>(R.id.staffLayout)!!.isShown }
        assertEquals("Docente de Matemática", teacher.text(R.id.tvStaffInfo))
    }

    /**
     * Two pushes must raise the badge to 2, and logging out must hide the badge again.
     */
    @Test
    fun theBadgeCountsUnreadPushesAndHidesAtZero() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        val badge = main.findViewById<TextView>(R.id.notificationCount)!!
        repeat(2) { harness.push("Aviso", "Reunión") }
        harness.waitFor("the badge") { badge.isShown && badge.text == "2" }
        main.myViewModel.logout()
        harness.waitFor("the badge to hide") { !badge.isShown }
    }

    /**
     * With the server's default app data, the update dialog is shown with its message.
     */
    @Test
    fun aNewerVersionAtTheServerIsOffered() {
        harness.signIn("ana.torres@colegiodemo.edu.pe")
        val dialog = harness.waitFor("the new-version dialog") { versionDialog() }
        assertEquals("Hay una nueva versión de la aplicación.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /**
     * The server's version_code is lowered to 13, so the app reports the version it has, 14, under
     * the student's code, and it offers no update dialog.
     */
    @Test
    fun anOlderVersionAtTheServerIsReportedBack() {
        harness.server.map("app").addProperty("version_code", "13")
        harness.signIn("ana.torres@colegiodemo.edu.pe")
        val reported = harness.waitFor("the reported version") { harness.server.map("appVersions").getAsJsonObject("A001") }
        assertEquals("14", reported.get("version").asString)
        assertEquals(null, versionDialog())
    }

    /**
     * After a Google sign-in, starting the app again must replace the saved session token with a
     * renewed one.
     */
    @Test
    fun theSessionTokenOfAGoogleSignInIsRenewed() {
        harness.nextActivity(harness.clickGoogleSignIn("ana.torres@colegiodemo.edu.pe"))
        val before = harness.secure.getUserToken()
        harness.start()
        harness.waitFor("a new token") { harness.secure.getUserToken().takeIf { it != before } }
    }

    /**
     * A token set to an expired value makes the menu update send the user to the splash screen and
     * sign out. A new Google sign-in then reaches the main screen again.
     */
    @Test
    fun anExpiredSessionGoesBackThroughTheSplashToSignInAgain() {
        harness.nextActivity(harness.clickGoogleSignIn("ana.torres@colegiodemo.edu.pe"))
        val signedIn = harness.secure.getUserToken()
        val main = harness.start() as MainActivity
        // The start renews the session first; its answer would overwrite the expired token.
        harness.waitFor("the renewal") { harness.secure.getUserToken() != signedIn }
        harness.secure.setUserToken("caducado")
        main.updateMenuOptions()
        assertEquals(SplashActivity::class.java.name, harness.nextActivity(main))
        assertFalse(harness.secure.isLoggedIn)
        assertEquals(MainActivity::class.java.name, harness.nextActivity(harness.clickGoogleSignIn("ana.torres@colegiodemo.edu.pe")))
    }

    /**
     * The bottom bar's publish button opens the wall, which shows its empty view when there are no
     * posts.
     */
    @Test
    fun thePublishButtonOpensAnEmptyWall() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        main.viewDataBinding.publishButton.performClick()
        val wall = harness.screen<PublishFragment>(main)
        assertEquals(View.VISIBLE, wall.viewDataBinding.emptyView.visibility)
    }

    /**
     * The drawer's manual row downloads a text file to filesDir/downloads and opens it with a
     * typed VIEW intent.
     */
    @Test
    fun theManualOfTheDrawerIsDownloadedAndOpened() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        harness.waitFor("the right menu") { main.rightMenuAdapter.items.isNotEmpty() }
        // Drops the intents started during sign-in, so the later search looks only at intents
        // started after this point.
        shadowOf(main).clearNextStartedActivities()
        main.findViewById<View>(R.id.moreButton)!!.performClick()
        val drawer = main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer)!!
        // Robolectric draws no frames: the drawer's slide advances as a frame's computeScroll would.
        harness.waitFor("the drawer") { drawer.computeScroll(); drawer.isDrawerVisible(androidx.core.view.GravityCompat.END).takeIf { it } }
        val list = main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rightMenu)!!
        // RecyclerView binds only the rows on screen, so the manual's row is found by its option,
        // scrolled to and waited for before the click.
        val manual = main.rightMenuAdapter.rows.indexOfFirst { it.option == "manual" }
        list.scrollToPosition(manual)
        harness.waitFor("the manual's row") { list.findViewHolderForAdapterPosition(manual) }.itemView.performClick()
        // The advertising's page, opened at the start without a type, is passed over.
        val open = harness.waitFor("the file to open") { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW && it.type != null } }
        assertEquals("text/plain", open.type)
        val file = java.io.File(main.filesDir, "downloads/manual-de-usuario.txt")
        assertEquals("Manual de usuario: el menú de la derecha reúne sus opciones.", file.readText())
    }
}
