/*
 * Drives the calendar screen under Robolectric. Each test signs in through Google with the
 * harness, selects the calendar in the bottom navigation and waits for the loaded fragment.
 * Assertions read the fragment's adapters and views: the days with events, the picked day's
 * activities, publications, exams and attendance, the empty state, and the wall and exam sheet
 * opened from them. The tall screen size in @Config gives the lists room to lay out the rows the
 * tests tap.
 */
package pe.com.priririo.cubicol.features.ui

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonObject
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.calendar.MyCalendarEventFragment
import pe.com.priririo.cubicol.features.ui.publish.PublishFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.WebViewFragment
import ui.holders.YouTubeViewHolder
import pe.cubicol.android.colegiomarianosantos.R

/** My calendar from the bottom navigation, against the stand-in's calendar events. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class CalendarScreenTest {
    private val harness = AppHarness()

    @After
    fun close() = harness.close()

    /**
     * The default email signs in the student. The calendar item is selected only once it is
     * enabled, and the fragment returned is whatever the navigation shows as a
     * MyCalendarEventFragment.
     */
    private fun calendar(email: String = "ana.torres@colegiodemo.edu.pe"): MyCalendarEventFragment {
        val main = harness.signIn(email)
        val item = main.viewDataBinding.bottomNavigation.menu.findItem(R.id.myCalendarEventFragment)
        harness.waitFor("the calendar item") { item.isEnabled }
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.myCalendarEventFragment
        return harness.screen(main)
    }

    /**
     * Waits until the list has bound a holder at that position, then returns its view.
     */
    private fun RecyclerView.row(position: Int): View = harness.waitFor("row $position") { findViewHolderForAdapterPosition(position) }.itemView

    /**
     * Gives the picked day's titles as three lists in this order: activities, filtered
     * publications, exams.
     */
    private fun MyCalendarEventFragment.shown() = with(myViewModel) {
        listOf(activitiesAdapter.items.map { it.title }, publicationsAdapter.filteredItems.map { it.title }, examsAdapter.items.map { it.title })
    }

    @Test
    fun aStudentSeesTheDaysWithEventsWithTheLastOnePicked() {
        val calendar = calendar()
        // On load, the last of the three days, index 2, is picked.
        harness.waitFor("the last day picked") { calendar.dayAdapter.selectedPosition == 2 }
        assertEquals(listOf("2026-05-04", "2026-05-12", "2026-05-15"), calendar.dayAdapter.items.map { it.date })
        // 2026-05-15 has one activity, one publication and no exams.
        assertEquals(listOf(listOf("Día de la familia"), listOf("Video: decimales"), emptyList()), calendar.shown())
        // No attendance record exists for 2026-05-15 in this test's data; the next test adds one.
        assertEquals(View.GONE, calendar.viewDataBinding.attendanceText.visibility)
    }

    @Test
    fun aDayTappedShowsItsAttendanceActivitiesPublicationsAndExams() {
        // A state the school gave no colour.
        harness.server.map("attendance").getAsJsonArray("A001").add(JsonObject().apply { addProperty("fecha", "2026-05-15"); addProperty("estado", "Justificada") })
        val calendar = calendar()
        harness.waitFor("the last day picked") { calendar.dayAdapter.selectedPosition == 2 }
        // Tapping day 1 (2026-05-12) shows two publications and the Tardanza attendance, in the
        // colour #F9A825.
        calendar.viewDataBinding.days.row(1).performClick()
        assertEquals(listOf(emptyList(), listOf("Ejercicios de fracciones", "Ejercicios de decimales"), emptyList()), calendar.shown())
        assertEquals("Asistencia: Tardanza", calendar.viewDataBinding.attendanceText.text.toString())
        assertEquals(Color.parseColor("#F9A825"), calendar.viewDataBinding.attendanceText.currentTextColor)
        // Tapping the row's message view shows the publication's text as a toast instead of
        // opening the publication.
        calendar.viewDataBinding.publications.row(1).findViewById<View>(R.id.rowMessage)!!.performClick()
        harness.waitFor("the publication's text") { ShadowToast.getTextOfLatestToast() == "Ejercicios de la sesión 2." }
        calendar.viewDataBinding.days.row(0).performClick()
        // Day 0 holds one activity, no publications and one exam.
        assertEquals(listOf(listOf("Inicio de exámenes bimestrales"), emptyList(), listOf("Examen de fracciones")), calendar.shown())
        calendar.viewDataBinding.days.row(2).performClick()
        // Back on day 2, the record added at the start shows with black text.
        assertEquals("Asistencia: Justificada" to Color.BLACK, calendar.viewDataBinding.attendanceText.let { it.text.toString() to it.currentTextColor })
    }

    @Test
    fun aFamilySeesItsShownChildsCalendarAndThenTheOneOfTheChildPicked() {
        // Signs in as a family, so the calendar first shows the child the app picked.
        val calendar = calendar("luis.torres@colegiodemo.edu.pe")
        harness.waitFor("the child's days") { calendar.dayAdapter.items.size == 3 }
        val main = calendar.requireActivity() as MainActivity
        // The advertising screen that main starts is taken off first, so the final null check sees
        // only what follows the child change.
        harness.waitFor("the advertising") { shadowOf(main).nextStartedActivity }
        harness.waitFor("the children") { main.myViewModel.sons.value?.isNotEmpty() }
        main.findViewById<View>(R.id.studentLayout)!!.performClick()
        // Opens the child picker and picks the second entry.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(1)
        // Picking a child brings a new fragment instance, so the wait requires an object other
        // than the first calendar.
        val other = harness.waitFor("the calendar again") { harness.screen<MyCalendarEventFragment>(main).takeIf { it !== calendar } }
        harness.waitFor("the other child's empty calendar") { other.viewDataBinding.emptyView.isShown }
        // Changing the child starts no new activity.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun anEmptyCalendarSaysSo() {
        // Empties the server's calendar events before the screen loads.
        harness.server.list("calendarEvents").apply { while (size() > 0) remove(0) }
        val calendar = calendar()
        harness.waitFor("the empty state") { calendar.viewDataBinding.emptyView.isShown }
        assertEquals("No hay eventos en tu calendario", calendar.viewDataBinding.emptyView.text.toString())
    }

    @Test
    @Config(shadows = [NoNativePdfRenderer::class])
    fun aPublicationOpensOnTheWallWithItsVideoPdfPhotosAndFiles() {
        val calendar = calendar()
        harness.waitFor("the last day picked") { calendar.dayAdapter.selectedPosition == 2 }
        // Opening the first publication shows the wall with title, video, PDF, gallery and files,
        // at positions 0 to 4.
        calendar.viewDataBinding.publications.row(0).performClick()
        val main = calendar.requireActivity() as MainActivity
        val list = harness.waitFor("the wall") { calendar.parentFragmentManager.primaryNavigationFragment as? PublishFragment }.viewDataBinding.publications
        assertEquals("Video: decimales", list.row(0).findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("M7lc1UVf-VE", (list.findViewHolderForAdapterPosition(1) as YouTubeViewHolder).videoId)
        // The PDF row has a ViewPager as its first child once its pages are shown.
        harness.waitFor("the PDF pages") { (list.row(2) as ViewGroup).getChildAt(0) as? ViewPager }
        (list.row(3) as RecyclerView).row(0).performClick()
        // A gallery tile opens the exercise detail.
        harness.waitFor("the publication") { calendar.parentFragmentManager.primaryNavigationFragment as? ExerciseDetailFragment }
        // After going back, the wall's view is looked up again through the navigation instead of
        // reusing list.
        main.onBackPressed()
        (harness.waitFor("the wall again") { (calendar.parentFragmentManager.primaryNavigationFragment as? PublishFragment)?.view }
            .findViewById<RecyclerView>(R.id.publications)!!.row(4) as RecyclerView).row(0).performClick()
        val web = harness.waitFor("the file") { calendar.parentFragmentManager.primaryNavigationFragment as? WebViewFragment }
        // A file row opens a WebView that loads the file's URL on the server.
        assertEquals(harness.server.url + "files/aula/MAT/guia-decimales.pdf", shadowOf(web.viewDataBinding.webView).lastLoadedUrl)
    }

    @Test
    fun aPublicationThatIsGoneSaysSo() {
        val calendar = calendar()
        harness.waitFor("the last day picked") { calendar.dayAdapter.selectedPosition == 2 }
        // Removes the last publication on the server after the calendar has loaded, so tapping row
        // 0 asks for a publication that is gone.
        harness.server.list("publications").apply { remove(size() - 1) }
        calendar.viewDataBinding.publications.row(0).performClick()
        harness.waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "Publicacion ya no existe" }
    }

    @Test
    fun anExamOpensItsSheet() {
        val calendar = calendar()
        harness.waitFor("the last day picked") { calendar.dayAdapter.selectedPosition == 2 }
        // Exams are on day 0, so that day is picked first.
        calendar.viewDataBinding.days.row(0).performClick()
        calendar.viewDataBinding.exams.row(0).performClick()
        // The sheet is shown in the fragment's child manager under this tag.
        val sheet = harness.waitFor("the exam sheet") { calendar.childFragmentManager.findFragmentByTag("VIRTUAL_EXAM_BOTTOM_SHEET")?.view }
        assertEquals("Examen de fracciones", sheet.findViewById<TextView>(R.id.examTitle)!!.text.toString())
    }
}
