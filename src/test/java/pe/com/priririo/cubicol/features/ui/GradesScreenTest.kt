/*
 * Robolectric tests that sign in through AppHarness, open the report card from the bottom
 * navigation or the right menu, and check what the screen shows against the JSON the harness's
 * server holds. Each test builds its state through reportCard() or periods(). These chain
 * harness.waitFor calls, so every step polls until its fragment, rows or selected period exist
 * before the next step touches them. Some tests edit the server's maps and then reload the screen,
 * so the server is shared state within a test, and close() releases the harness after each one.
 * File openings are read from the activity shadow's queue of started intents, and messages from
 * ShadowToast.
 */
package pe.com.priririo.cubicol.features.ui

import android.content.Intent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.qualification.QualificationFragment
import pe.com.priririo.cubicol.features.ui.qualificationV2.QualificationPeriodFragment
import pe.cubicol.android.colegiomarianosantos.R
import java.io.File

/** The report card and the grades by period, from the main screen's "Notas", against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2560dp")
class GradesScreenTest {
    /**
     * JUnit 4 builds a new instance of the class for each test method, so each test gets its own
     * harness.
     */
    private val harness = AppHarness()

    @After
    fun close() = harness.close()

    /**
     * The primary navigation fragment of the navHost's child manager is the destination on screen.
     * It is null or a different fragment while navigation settles, which is why callers wrap this
     * in waitFor with a safe cast.
     */
    private fun MainActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Waits for the shortcuts LiveData to hold a value, then selects the report card tab. It
     * returns only once the qualification adapter holds at least one category, so callers can read
     * the adapter without waiting again.
     */
    private fun reportCard(email: String = "ana.torres@colegiodemo.edu.pe"): Pair<MainActivity, QualificationFragment> {
        val main = harness.signIn(email)
        harness.waitFor("the shortcuts") { main.myViewModel.shortMenuRight.value }
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.qualificationFragment2
        val card = harness.waitFor("the report card") { main.screen() as? QualificationFragment }
        harness.waitFor("the grades") { card.myViewModel.qualificationAdapter.items.isNotEmpty() }
        return main to card
    }

    private fun row(list: androidx.recyclerview.widget.RecyclerView, position: Int) =
        harness.waitFor("row $position") { list.findViewHolderForAdapterPosition(position) }.itemView

    /**
     * Returns the labels of the newest dialog's list in adapter order. The cast fails if the
     * latest dialog is not an AlertDialog.
     */
    private fun dialogItems() = (ShadowDialog.getLatestDialog() as AlertDialog).let { dialog ->
        (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
    }

    /**
     * Compares only the newest toast, so it passes as soon as that toast has exactly this text.
     */
    private fun toast(text: String) = harness.waitFor("the toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * nextStartedActivity removes each intent it returns, so polling discards intents that are not
     * a typed ACTION_VIEW. It stops at the first intent that opens a file.
     */
    private fun opened(main: MainActivity) =
        harness.waitFor("the file to open") { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW && it.type != null } }

    @Test
    fun theReportCardShowsTheGradesByCategoryAndPeriod() {
        // The report card shows two categories in server order, the current period 2, and 17 in
        // the first row's note2.
        val (_, card) = reportCard()
        val adapter = card.myViewModel.qualificationAdapter
        assertEquals(listOf("Matemática", "Comunicación"), adapter.items.map { it.description })
        assertEquals("Bimestre actual: 2", card.viewDataBinding.periodText.text.toString())
        val math = row(card.viewDataBinding.qualifications, 0)
        assertEquals("17", math.findViewById<TextView>(R.id.note2)!!.text.toString())
        assertEquals(listOf("Álgebra", "Geometría"), adapter.items[0].courses.map { it.description })
    }

    @Test
    fun aFamilyOpensItsChildsReportCardFromTheMenu() {
        // A family account reaches the same screen through the right menu. onOptionClick takes
        // both the index and the row of the "calificacion" option.
        val main = harness.signIn("luis.torres@colegiodemo.edu.pe")
        harness.waitFor("the right menu") { main.rightMenuAdapter.items.isNotEmpty() }
        val rows = main.rightMenuAdapter.rows
        main.rightMenuAdapter.onOptionClick(rows.indexOfFirst { it.option == "calificacion" }, rows.first { it.option == "calificacion" })
        val card = harness.waitFor("the report card") { main.screen() as? QualificationFragment }
        // The check passes only when exactly the child's two categories have loaded.
        harness.waitFor("Ana's grades") { card.myViewModel.qualificationAdapter.items.map { it.description }.takeIf { it == listOf("Matemática", "Comunicación") } }
    }

    @Test
    fun aCategoryGradeAndAnInternalCourseGradeOpenTheirEvaluations() {
        val (_, card) = reportCard()
        val math = row(card.viewDataBinding.qualifications, 0)
        // A category grade opens a dialog that lists each competency with its grade.
        math.findViewById<View>(R.id.note2)!!.performClick()
        assertEquals(listOf("Resuelve problemas de cantidad: AD", "Resuelve problemas de forma: A"), dialogItems())
        // Row 1 of the nested courses list is the second course. Its second grade and its average
        // each open their own evaluation list, and a missing grade reads "-".
        val geometry = row(math.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.courses)!!, 1)
        geometry.findViewById<View>(R.id.secondNote)!!.performClick()
        assertEquals(listOf("Triángulos: 12"), dialogItems())
        geometry.findViewById<View>(R.id.averageNote)!!.performClick()
        assertEquals(listOf("Triángulos: -"), dialogItems())
    }

    @Test
    fun theYearsConductAttendanceAndStatistics() {
        // Removing "final" from the second conduct item and "na" from the second statistics item
        // before loading makes the screen render "-" for the missing values, as the later toasts
        // check.
        val report = harness.server.map("grades").getAsJsonObject("A001")
        report.getAsJsonArray("conducta")[1].asJsonObject.remove("final")
        report.getAsJsonArray("estadisticas")[1].asJsonObject.remove("na")
        val (_, card) = reportCard()
        val vm = card.myViewModel
        // The three lists load together, and the test waits until they hold six rows in all.
        harness.waitFor("the rest of the report") { vm.conductAdapter.items.size + vm.attendanceAdapter.items.size + vm.statisticsAdapter.items.size == 6 }
        val lateness = row(card.viewDataBinding.attendance, 0)
        val status = lateness.findViewById<TextView>(R.id.statusText)!!
        assertEquals("Tardanzas", status.text.toString())
        status.performClick()
        // The row is looked up again after the tap, so the check reads whichever holder is bound
        // once the row expands.
        harness.waitFor("the expanded row") { row(card.viewDataBinding.attendance, 0).findViewById<TextView>(R.id.statusText)!!.text.toString() == "Tardanzas injustificadas" }
        row(card.viewDataBinding.conduct, 1).performClick()
        toast("Puntualidad: -")
        row(card.viewDataBinding.statistics, 0).performClick()
        toast("Matemática: 14.5")
        row(card.viewDataBinding.statistics, 1).performClick()
        toast("Comunicación: -")
    }

    @Test
    fun theReportCardPdfIsSavedAndOpened() {
        val (main, card) = reportCard()
        // opened() accepts only intents that carry a type, so ".pdf" has to be mapped in the
        // shadow MimeTypeMap for the file's intent to match.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        val button = card.viewDataBinding.downloadButton
        harness.waitFor("the download button") { button.isShown }
        // Dropping the intents queued since sign-in leaves only the download's intent for
        // opened().
        shadowOf(main).clearNextStartedActivities()
        button.performClick()
        assertEquals("application/pdf", opened(main).type)
        // The PDF is saved under files/downloads and named after the signed-in username. It must
        // begin with the "%PDF" header.
        assertTrue(File(main.filesDir, "downloads/Libreta_${harness.secure.username}.pdf").readText().startsWith("%PDF"))
    }

    @Test
    fun aReportCardThatIsNotAPdfIsAnErrorAndOneTheServerHoldsBackHasNoButton() {
        val (_, card) = reportCard()
        harness.waitFor("the download button") { card.viewDataBinding.downloadButton.isShown }
        // Index 1 selects an entry whose report card is not a PDF, so the tap gives a message
        // instead of opening a file.
        card.myViewModel.selectedIndexLive.value = 1
        card.viewDataBinding.downloadButton.performClick()
        toast("La libreta no está disponible")

        // The server stops offering the download, and the tab is switched away and back so that a
        // new fragment asks the server again.
        harness.server.map("grades").getAsJsonObject("A001").getAsJsonObject("libreta").addProperty("descargarLibreta", false)
        val main = card.requireActivity() as MainActivity
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.courierFragment2
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.qualificationFragment2
        // The identity check skips the old fragment instance until the replacement is on screen.
        val again = harness.waitFor("the report card again") { (main.screen() as? QualificationFragment)?.takeIf { it !== card } }
        // Waiting for loading to end makes sure the server's answer has been applied before the
        // button is checked.
        harness.waitFor("the server's answer") { again.myViewModel.loadingStateLive.value == false }
        assertTrue(!again.viewDataBinding.downloadButton.isShown)
    }

    private fun periods(): Triple<MainActivity, QualificationPeriodFragment, androidx.recyclerview.widget.RecyclerView> {
        val (main, card) = reportCard()
        card.viewDataBinding.periodsButton.performClick()
        val periods = harness.waitFor("the periods screen") { main.screen() as? QualificationPeriodFragment }
        // The current period is marked once selectedPosition is zero or more.
        harness.waitFor("the current period") { periods.myViewModel.adapter.selectedPosition.takeIf { it >= 0 } }
        return Triple(main, periods, periods.viewDataBinding.periods)
    }

    @Test
    fun thePeriodsShowTheCurrentOneAndEachPeriodsReportCard() {
        val (main, periods, list) = periods()
        assertEquals(listOf("I Bimestre", "II Bimestre"), periods.myViewModel.adapter.items.map { it.name })
        assertEquals(1, periods.myViewModel.adapter.selectedPosition)
        assertTrue(periods.viewDataBinding.webButton.isShown)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        shadowOf(main).clearNextStartedActivities()
        assertTrue(row(list, 1).findViewById<View>(R.id.downloadSwitch)!!.isShown)
        // The second period's switch opens its PDF, while the first period's switch only shows the
        // not-available message.
        row(list, 1).findViewById<View>(R.id.downloadSwitch)!!.performClick()
        assertEquals("application/pdf", opened(main).type)
        row(list, 0).findViewById<View>(R.id.downloadSwitch)!!.performClick()
        toast("La libreta no está disponible")

        // The first period is renamed on the server, so only a reload can bring the new name to
        // the screen.
        harness.server.list("periods")[0].asJsonObject.addProperty("nombre", "Primer bimestre")
        // The pull-down gesture calls the refresh listener, which the layout keeps in mListener.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(periods.viewDataBinding.swipePeriods) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        harness.waitFor("the reloaded periods") { periods.myViewModel.adapter.items.first().name == "Primer bimestre" }
    }
}
