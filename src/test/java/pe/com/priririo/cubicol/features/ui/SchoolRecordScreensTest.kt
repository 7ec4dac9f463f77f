/*
 * Signs in a student account, opens each record screen from the right-hand menu and checks what it
 * shows: the timetable as an image or a PDF, attendance filters and search, incidents, infirmary
 * visits, the library, the push inbox and the notification settings. The tall-screen qualifier
 * lays out more rows, so findViewHolderForAdapterPosition can return the rows the tests click.
 * Data changed in the harness server's maps during a test is read again through pull-to-refresh,
 * which the tests trigger by calling SwipeRefreshLayout's private listener. NoNativePdfRenderer
 * lets the PDF path run without the native renderer.
 */
package pe.com.priririo.cubicol.features.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pe.com.priririo.cubicol.features.ui.notification.NotificationFragment
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.attendance.AttendanceFragment
import pe.com.priririo.cubicol.features.ui.config_not.ConfigNotFragment
import pe.com.priririo.cubicol.features.ui.incidents.IncidenceFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.medical_attention.MedicalFragment
import pe.com.priririo.cubicol.features.ui.school_timetable.ScheduleFragment
import pe.com.priririo.cubicol.features.ui.virtual_library.LibraryFragment
import pe.cubicol.android.colegiomarianosantos.R

/** Attendance, timetable, notification settings and the student's other records, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class SchoolRecordScreensTest {
    private val harness = AppHarness()

    @After
    fun close() = harness.close()

    /**
     * A reified wrapper, so each test names the fragment type only once.
     */
    private inline fun <reified T : Fragment> screen(main: MainActivity): T = harness.screen(main)

    /** The drawer's option, tapped once the user's menu is read. */
    private fun open(main: MainActivity, option: String) {
        // firstOrNull stays null until the menu holds the option, so waitFor keeps trying. The tap
        // goes through the adapter's onOptionClick with the row's index instead of a view click,
        // so the row does not need to be bound on screen.
        val row = harness.waitFor("the menu") { main.rightMenuAdapter.rows.firstOrNull { it.option == option } }
        main.rightMenuAdapter.onOptionClick(main.rightMenuAdapter.rows.indexOf(row), row)
    }

    /**
     * The default schedule is an image: the decoded bitmap is 4 by 3, and the PDF container stays
     * gone.
     */
    @Test
    fun theTimetableShowsTheStudentsImage() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        open(main, "horario")
        val schedule = screen<ScheduleFragment>(main)
        val image = harness.waitFor("the image") { (schedule.viewDataBinding.imageView.drawable as? BitmapDrawable)?.bitmap }
        assertEquals(4 to 3, image.width to image.height)
        assertEquals(View.GONE, schedule.viewDataBinding.pdfContainer.visibility)
    }

    /**
     * Robolectric performs no swipe gesture, so this reads SwipeRefreshLayout's private mListener
     * by reflection and calls onRefresh directly. If the library renames that field, every test
     * that uses this helper fails.
     */
    private fun pullDown(swipe: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * The student's schedule is switched to a PDF at the server. A pull-down must then download it
     * to cacheDir, put a PDFPagerAdapter pager in the container and hide the image. The shadow
     * stands in for PdfRenderer's native code, which the pager's adapter needs.
     */
    @Test
    @Config(shadows = [NoNativePdfRenderer::class])
    fun theTimetablePulledDownShowsTheSchoolsNewPdf() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        open(main, "horario")
        val schedule = screen<ScheduleFragment>(main)
        // Waiting for the image first makes the pull-down replace an already loaded timetable
        // instead of racing the first load.
        harness.waitFor("the image") { schedule.viewDataBinding.imageView.drawable }
        harness.server.map("schedules").getAsJsonObject("A001").apply { addProperty("type", "pdf"); addProperty("url", "files/horarios/S3A.pdf") }
        pullDown(schedule.viewDataBinding.swipeSchedule)
        val pager = harness.waitFor("the PDF") { schedule.viewDataBinding.pdfContainer.getChildAt(0) as? ViewPager }
        assertEquals(PDFPagerAdapter::class, pager.adapter!!::class)
        // PDF files begin with %PDF, so the first four characters show the downloaded bytes
        // reached the cache file.
        assertEquals("%PDF", File(main.cacheDir, "S3A.pdf").readText().take(4))
        assertEquals(View.GONE, schedule.viewDataBinding.imageView.visibility)
    }

    /**
     * Reduces the search adapter's items to strings of date and state, so a whole list compares in
     * one assertion.
     */
    private fun AttendanceFragment.shown() = myViewModel.searchAdapter.items.map { "${it.fecha} ${it.state}" }

    /**
     * The screen opens filtered to the current period, with one late record, and the state counts
     * are 1, 2 and 1. Clicking the first period shows its three records, and tapping the third
     * state row narrows them to the one absence.
     */
    @Test
    fun attendanceStartsAtTheCurrentPeriodAndAPeriodOrAStatePickedNarrowsIt() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        open(main, "asistencia")
        val attendance = screen<AttendanceFragment>(main)
        harness.waitFor("the current period") { attendance.shown() == listOf("2026-05-12 Tardanza") }
        assertEquals(listOf(1, 2, 1), attendance.myViewModel.attendanceTypeAdapter.items.map { it.count })
        val period = harness.waitFor("the periods") { attendance.viewDataBinding.periodsList.findViewHolderForAdapterPosition(0) }.itemView
        // The first period's row hides its download switch.
        assertEquals(View.GONE, period.findViewById<View>(R.id.downloadSwitch)!!.visibility)
        period.findViewById<View>(R.id.periodName)!!.performClick()
        harness.waitFor("the first period") { attendance.shown().size == 3 }
        harness.waitFor("the states") { attendance.viewDataBinding.typesList.findViewHolderForAdapterPosition(2) }.itemView.performClick()
        harness.waitFor("the absences") { attendance.shown() == listOf("2026-04-06 Falta") }
    }

    /**
     * A query holding only a state name, in lower case, returns both late records. A query that
     * matches nothing shows the search's own empty view, not the general one.
     */
    @Test
    fun theAttendanceSearchTakesAStateAloneAndShowsWhenNothingMatches() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        open(main, "asistencia")
        val attendance = screen<AttendanceFragment>(main)
        harness.waitFor("the records") { attendance.shown().isNotEmpty() }
        attendance.myViewModel.filterByQuery("tardanza")
        harness.waitFor("the late days") { attendance.shown() == listOf("2026-03-03 Tardanza", "2026-05-12 Tardanza") }
        attendance.myViewModel.filterByQuery("justificada#")
        harness.waitFor("the search's empty view") { attendance.viewDataBinding.searchEmptyView.isShown }
    }

    /**
     * With the student's attendance removed at the server before sign-in, the general empty view
     * shows. settle lets pending work finish before the test checks that the search empty view
     * stayed gone.
     */
    @Test
    fun attendanceWithoutRecordsShowsTheEmptyView() {
        harness.server.map("attendance").remove("A001")
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        open(main, "asistencia")
        val attendance = harness.waitFor("the empty view") { screen<AttendanceFragment>(main).takeIf { it.viewDataBinding.emptyView.isShown } }
        harness.settle()
        assertEquals(View.GONE, attendance.viewDataBinding.searchEmptyView.visibility)
    }

    @Test
    fun theIncidentsAreListed() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        open(main, "incidencias")
        val incidents = screen<IncidenceFragment>(main)
        // The incidents come from the view model's LiveData in the server's order.
        harness.waitFor("the incidents") { incidents.myViewModel.incidents.value?.map { it.title } == listOf("Uniforme incompleto", "Felicitación") }
        // Waits until the second row is bound, so the list was drawn before the data changes.
        harness.waitFor("the rows") { incidents.viewDataBinding.incidentsList.findViewHolderForAdapterPosition(1) }
        // Pulled down, they are read again.
        harness.server.map("incidents").getAsJsonArray("A001").remove(0)
        pullDown(incidents.viewDataBinding.swipeIncidents)
        harness.waitFor("the incidents read again") { incidents.myViewModel.incidents.value?.map { it.title } == listOf("Felicitación") }
    }

    @Test
    fun theInfirmaryVisitsAreListed() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        open(main, "topico")
        val medical = screen<MedicalFragment>(main)
        // The first visit row shows its symptom text.
        val row = harness.waitFor("the visit") { medical.viewDataBinding.medicalList.findViewHolderForAdapterPosition(0) }
        assertEquals("Dolor de cabeza", row.itemView.findViewById<TextView>(R.id.symptomText)!!.text.toString())
    }

    /**
     * Tapping the first type fills bookAdapter before the click returns, hence the plain
     * assertEquals. The capitalised query must still match a lowercase title, and a book tap must
     * open a typed VIEW intent. The test expects the query to carry over to the second type, where
     * none of the books match it.
     */
    @Test
    fun aLibraryTypeShowsItsBooksTheSearchNarrowsThemAndABookOpens() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        open(main, "biblioteca")
        val library = screen<LibraryFragment>(main)
        harness.waitFor("the types") { library.viewDataBinding.typesList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        fun titles() = library.bookAdapter!!.list.map { it.title }
        assertEquals(listOf("Los ríos profundos", "La ciudad y los perros"), titles())
        library.viewDataBinding.searchView.setQuery("RÍOS", false)
        harness.waitFor("the search") { titles() == listOf("Los ríos profundos") }
        harness.waitFor("the book") { library.viewDataBinding.booksList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val opened = harness.waitFor("the book to open") { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW && it.type != null } }
        assertEquals("text/plain", opened.type)
        harness.waitFor("the other type") { library.viewDataBinding.typesList.findViewHolderForAdapterPosition(1) }.itemView.performClick()
        harness.waitFor("the other type's books, searched") { titles().isEmpty() }
    }

    /**
     * A push received on the device appears in the notifications screen. Tapping it opens a dialog
     * whose negative button deletes it, which leaves the empty view.
     */
    @Test
    fun theInboxShowsTheDevicesNotificationsAndOneIsDeleted() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        harness.push("Tarea nueva", "Matemática: fracciones")
        open(main, "notificaciones")
        val inbox = screen<NotificationFragment>(main)
        harness.waitFor("the notification") { inbox.viewDataBinding.pushList.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val dialog = harness.waitFor("the notification shown") {
            ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.getButton(DialogInterface.BUTTON_NEGATIVE)?.text == "Eliminar" }
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        harness.waitFor("the empty inbox") { inbox.viewDataBinding.emptyView.isShown }
    }

    /**
     * Settings open from the header button and list two kinds with their states. Each switch tap
     * saves the new state at the server under the student's code and the kind id 2, and after the
     * second tap the adapter's item must read false as well.
     */
    @Test
    fun notificationSettingsShowTheKindsAndASwitchIsSavedAtTheServer() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        main.findViewById<android.view.View>(R.id.configNotButton)!!.performClick()
        val config = screen<ConfigNotFragment>(main)
        harness.waitFor("the kinds") { config.myViewModel.adapter.items.size == 2 }
        assertEquals("Alumna", config.viewDataBinding.typeText.text.toString())
        assertEquals(listOf("Comunicados" to true, "Tareas" to false), config.myViewModel.adapter.items.map { it.name to it.status })
        val row = harness.waitFor("the row") { config.viewDataBinding.types.findViewHolderForAdapterPosition(1) }
        (row.itemView as SwitchCompat).performClick()
        harness.waitFor("the state saved") { harness.server.map("notificationStates")["A001"].asJsonObject["2"].asBoolean }
        (row.itemView as SwitchCompat).performClick()
        harness.waitFor("the state turned off") { !harness.server.map("notificationStates")["A001"].asJsonObject["2"].asBoolean }
        assertEquals(false, config.myViewModel.adapter.items[1].status)
    }
}

/** PdfRenderer reads pages through a native library Robolectric lacks: here it opens no document (no pages). */
@Implements(PdfRenderer::class)
class NoNativePdfRenderer {
    /**
     * Opens nothing from the descriptor, so no native document is ever created.
     */
    @Implementation fun __constructor__(input: ParcelFileDescriptor) {}
    /**
     * Reporting zero pages leaves the pager with nothing to render.
     */
    @Implementation fun getPageCount() = 0
    @Implementation fun close() {}
}
