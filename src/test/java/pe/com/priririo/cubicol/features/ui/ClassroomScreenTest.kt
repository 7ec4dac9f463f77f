/*
 * Drives the virtual classroom of the main screen through Robolectric, signing in as a student and
 * checking courses, sessions, publications, exercises, recordings and the photo gallery against
 * the data held by the harness's server. Every test walks the same path: bottom navigation to the
 * classroom, a course row, a unit in the picker dialog, then the course detail screen. Private
 * helpers (`course`, `student`, `exercise`, `click`, `opened`, `toast`) wrap that path and the
 * waiting it needs, since lists and screens fill in asynchronously. Several tests edit the
 * server's maps and lists mid-test, so the screen's next fetch shows the changed data.
 */
package pe.com.priririo.cubicol.features.ui

import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.After
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import android.webkit.CookieManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.UnitAdapter
import pe.com.priririo.cubicol.features.dialog.chooseUnit.ChooseUnitDialogFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.virtual_classroom.ClassroomFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.WebViewFragment
import pe.cubicol.android.colegiomarianosantos.R

/** The virtual classroom of the main screen, against the stand-in's courses. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class ClassroomScreenTest {
    /**
     * A fresh harness is built for each test instance through this initializer, and `close` below
     * runs after each test.
     */
    private val harness = AppHarness()

    @After
    fun close() = harness.close()

    /**
     * The type parameter is reified so a caller can name the fragment type explicitly or let it be
     * inferred from a declared return type, as `course` does with `return main.screen()`.
     */
    private inline fun <reified T : Fragment> MainActivity.screen(): T = harness.screen(this)

    /**
     * The holder lookup is handed to `waitFor`, so the click waits until the row is laid out;
     * `findViewHolderForAdapterPosition` yields null before then, and `.itemView` is read off the
     * value `waitFor` finally returns.
     */
    private fun androidx.recyclerview.widget.RecyclerView.click(position: Int) =
        harness.waitFor("row $position") { findViewHolderForAdapterPosition(position) }.itemView.performClick()

    /**
     * The unit picker is looked up in the fragment manager that holds the classroom fragment, not
     * in the classroom's child manager.
     */
    private fun picker(main: MainActivity) = harness.waitFor("the unit picker") {
        // `takeIf { it.isResumed }` keeps the wait going until the dialog has passed resume, so
        // its view and recycler are in place before a row is clicked.
        main.screen<ClassroomFragment>().parentFragmentManager.fragments.filterIsInstance<ChooseUnitDialogFragment>().firstOrNull()?.takeIf { it.isResumed }?.view
    }.findViewById<RecyclerView>(R.id.unitsRecycler)!!

    /** From the bottom navigation to a course (Matemática, then Comunicación), at a unit of its period (the current one, then the next). */
    private fun course(main: MainActivity, position: Int = 0, unit: Int = 0): CourseDetailFragment {
        // The classroom item is waited on until enabled, and only then selected.
        val item = main.viewDataBinding.bottomNavigation.menu.findItem(R.id.classroomFragment)
        harness.waitFor("the classroom item") { item.isEnabled }
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.classroomFragment
        val classroom = main.screen<ClassroomFragment>()
        // Both the course rows and the periods must be loaded before a course is clicked, because
        // that click opens the unit picker.
        harness.waitFor("the courses and periods") { classroom.adapter.items.isNotEmpty() && classroom.myViewModel.periods.value != null }
        // Position 0 is therefore Matemática and position 1 Comunicación, which is what `position`
        // indexes in every caller.
        assertEquals(listOf("Matemática", "Comunicación"), classroom.adapter.items.map { it.name })
        classroom.viewDataBinding.courses.click(position)
        // `unit` indexes the picker's rows: 0 is the period's current unit and 1 the next one,
        // e.g. Unidad 3 and Unidad 4 in `aCourseOpensAtTheUnitPickedAmongCopiesOfItsPeriodsUnits`.
        picker(main).click(unit)
        return main.screen()
    }

    @Test
    fun aStudentSeesACoursesSessionsAndPublicationsAndOpensAnExerciseWithItsFiles() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        val course = course(main)
        val vm = course.myViewModel
        // The session list is only read after the publications have arrived, so both lists are
        // filled by then.
        harness.waitFor("the publications") { vm.exerciseAdapter.items.isNotEmpty() }
        assertEquals(listOf("Sesión 1: Fracciones", "Sesión 2: Decimales"), vm.sessionAdapter.items.map { it.name })
        // The other tests click these rows by index: 0 is the exercise, 1 the video link and 2 the
        // live class.
        assertEquals(listOf("Ejercicios de fracciones", "Video: fracciones equivalentes", "Clase en vivo", "Fracciones", "Foro: la fotosíntesis"), vm.exerciseAdapter.items.map { it.title })

        course.viewDataBinding.publications.click(0)
        val exercise = main.screen<ExerciseDetailFragment>()
        harness.waitFor("the exercise") { exercise.viewDataBinding.title.text == "Ejercicios de fracciones" }
        assertEquals("Resuelve la ficha y envía tu desarrollo.", exercise.viewDataBinding.text.text.toString())
        val files = exercise.viewDataBinding.attachFiles
        // The wait only checks that row 0 is laid out; the next line reads it again with `!!`.
        harness.waitFor("the attachment") { files.findViewHolderForAdapterPosition(0) }
        assertEquals("ficha-fracciones.txt", (files.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        // These are the files the exercise asks the student to hand in, shown in a list of their
        // own.
        assertEquals(listOf("Desarrollo de la ficha"), exercise.myViewModel.attachRequestAdapter.items.map { it.name })
    }

    /**
     * Signs in as the student, opens Matemática at its current unit and waits for the first
     * session's publications.
     */
    private fun student(): Pair<MainActivity, CourseDetailFragment> {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        val course = course(main)
        harness.waitFor("the publications") { course.myViewModel.exerciseAdapter.items.isNotEmpty() }
        return main to course
    }

    /**
     * The latest toast text is polled until it matches, so a toast raised on a later main-thread
     * pass is still caught.
     */
    private fun toast(text: String) = harness.waitFor("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Robolectric's `nextStartedActivity` removes each intent it returns, so intents polled here
     * that fail the check are dropped and cannot be matched by a later call.
     */
    private fun opened(main: MainActivity, what: (Intent) -> Boolean) =
        harness.waitFor("an opened file or link") { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW && what(it) } }

    @Test
    fun aCourseWithoutSessionsInThePeriodSaysSo() {
        // Comunicación, at the current unit, has no sessions in the period.
        val course = course(harness.signIn("ana.torres@colegiodemo.edu.pe"), 1)
        harness.waitFor("the empty state") { course.viewDataBinding.emptyView.isShown }
        assertEquals("No hay sesiones en este periodo", course.viewDataBinding.emptyView.text.toString())
    }

    @Test
    fun anotherSessionShowsItsPublicationsAndASessionsMenuItsSummary() {
        val (_, course) = student()
        course.viewDataBinding.sessions.click(1)
        // Selecting the second session swaps the publications for its three.
        harness.waitFor("the second session") { course.myViewModel.exerciseAdapter.items.map { it.title } == listOf("Ejercicios de decimales", "Examen de fracciones", "Video: decimales") }
        assertEquals(1, course.myViewModel.sessionAdapter.selectedPosition)
        // Row 0's menu is opened after row 1 was selected, and the dialog shows row 0's summary,
        // not the selected session's.
        harness.waitFor("row 0") { course.viewDataBinding.sessions.findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<android.view.View>(R.id.sessionMenu)!!.performClick()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!
        assertEquals("Fracciones equivalentes y su simplificación.", message.text.toString())
    }

    @Test
    fun anOnlineClassOpensItsLinkOrSaysItIsNotValid() {
        val (main, course) = student()
        // Row 2 is the live class; its link comes from the server's `classLinks` entry under `P3`.
        course.viewDataBinding.publications.click(2)
        opened(main) { it.dataString == "https://aula.example.org/matematica/en-vivo" }
        // With `P3` removed from `classLinks`, the same click shows the invalid-link toast
        // instead, so the link is fetched again on each click.
        harness.server.map("classLinks").remove("P3")
        course.viewDataBinding.publications.click(2)
        toast("Enlace no valido")
    }

    @Test
    fun aLinkPublicationOpensInTheWebView() {
        val (main, course) = student()
        course.viewDataBinding.publications.click(1)
        val web = main.screen<WebViewFragment>()
        assertEquals("https://videos.example.org/fracciones", shadowOf(web.viewDataBinding.webView).lastLoadedUrl)
    }

    @Test
    fun anExamPublicationOpensTheExamSheetWhoseResultOpensButNoSheetWithoutExams() {
        val (main, course) = student()
        // The exam row only exists in the second session, as row 1 of its three publications.
        course.viewDataBinding.sessions.click(1)
        harness.waitFor("the exam row") { course.myViewModel.exerciseAdapter.items.size == 3 }
        // The first exam is taken out and kept, so the first click loads an empty exam list and no
        // sheet is shown.
        val exam = harness.server.list("exams").remove(0)
        course.viewDataBinding.publications.click(1)
        // `value?.isEmpty()` is null until the list has loaded, so the wait holds until an empty
        // list has actually arrived.
        harness.waitFor("the empty exam list") { course.myViewModel.galriTiaData.value?.isEmpty() }
        assertEquals(null, course.childFragmentManager.findFragmentByTag("VIRTUAL_EXAM_BOTTOM_SHEET"))

        // With the exam put back, the same click opens the sheet under the tag
        // `VIRTUAL_EXAM_BOTTOM_SHEET`.
        harness.server.list("exams").add(exam)
        course.viewDataBinding.publications.click(1)
        val sheet = harness.waitFor("the exam sheet") { course.childFragmentManager.findFragmentByTag("VIRTUAL_EXAM_BOTTOM_SHEET")?.view }
        assertEquals("Examen de fracciones", sheet.findViewById<TextView>(R.id.examTitle)!!.text.toString())
        harness.waitFor("the attempt") { sheet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.attempts)!!.findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<android.view.View>(R.id.seeResultButton)!!.performClick()
        val web = main.screen<WebViewFragment>()
        val url = shadowOf(web.viewDataBinding.webView).lastLoadedUrl
        // The result is a file path on the harness's own server, e.g. `files/examenes/X1-1.txt`
        // appended to `harness.server.url`.
        assertEquals(harness.server.url + "files/examenes/X1-1.txt", url)
        // The web view goes with the cookie it was handed, and the server serves that session.
        val result = (URL(url).openConnection() as HttpURLConnection).apply { setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url)) }
        // The body names the exam, the attempt number and the grade, e.g. attempt 1 with 16.
        assertEquals("Examen de fracciones, intento 1: 16.", result.inputStream.reader().readText())
    }

    @Test
    fun theCourseKeepsTheSessionPickedAndShowsTheExamSheetOnlyForAnExamOpened() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        val course = course(main)
        val second = listOf("Ejercicios de decimales", "Examen de fracciones", "Video: decimales")
        course.viewDataBinding.sessions.click(1)
        // No wait condition here: `settle` is relied on to let the session switch finish before
        // the list is asserted.
        harness.settle()
        assertEquals(second, course.myViewModel.exerciseAdapter.items.map { it.title })
        course.viewDataBinding.publications.click(1)
        // The sheet is closed before the exercise is opened, so the check at the end is about the
        // sheet coming back on return.
        harness.waitFor("the exam sheet") { course.childFragmentManager.findFragmentByTag("VIRTUAL_EXAM_BOTTOM_SHEET")?.view }
            .findViewById<android.view.View>(R.id.closeButton)!!.performClick()
        course.viewDataBinding.publications.click(0)
        main.screen<ExerciseDetailFragment>()
        // Back from the exercise detail returns to the same course fragment, whose view model
        // still holds the selection.
        main.onBackPressed()
        harness.settle()
        // Session 1 stays selected and its three publications stay listed after coming back.
        assertEquals(listOf(1, second), listOf(course.myViewModel.sessionAdapter.selectedPosition, course.myViewModel.exerciseAdapter.items.map { it.title }))
        // Coming back does not reopen the exam sheet that was closed.
        assertEquals(null, course.childFragmentManager.findFragmentByTag("VIRTUAL_EXAM_BOTTOM_SHEET"))
    }

    @Test
    fun aCourseOpensAtTheUnitPickedAmongCopiesOfItsPeriodsUnits() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        // `unit = 1` picks the picker's second row, and the course title shows that unit.
        val course = course(main, unit = 1)
        assertEquals("Matemática · Unidad 4", course.viewDataBinding.courseName.text.toString())
        harness.waitFor("the period's sessions") { course.myViewModel.sessionAdapter.items.size == 2 }
        main.onBackPressed()
        main.screen<ClassroomFragment>().viewDataBinding.courses.click(0)
        // Reopening the picker after coming back flags Unidad 3 as selected and Unidad 4 as not,
        // even though Unidad 4 was the one picked.
        assertEquals(listOf("Unidad 3" to true, "Unidad 4" to false), (picker(main).adapter as UnitAdapter).items.map { it.name to it.isSelected })
    }

    /**
     * Opens publication row 0, the exercise, from the student's course.
     */
    private fun exercise(): Pair<MainActivity, ExerciseDetailFragment> {
        val (main, course) = student()
        course.viewDataBinding.publications.click(0)
        return main to main.screen()
    }

    @Test
    fun theExercisesOnlineClassIsJoinedOrSaidNotValid() {
        val (main, exercise) = exercise()
        // The exercise `P1` has no entry in `classLinks` at first, so joining shows the
        // invalid-link toast.
        exercise.viewDataBinding.joinButton.performClick()
        toast("Enlace no valido")
        // Adding the link under `P1` lets the next click open it, since the link is read again on
        // each click.
        harness.server.map("classLinks").addProperty("P1", "https://aula.example.org/matematica/fracciones")
        exercise.viewDataBinding.joinButton.performClick()
        opened(main) { it.dataString == "https://aula.example.org/matematica/fracciones" }
    }

    @Test
    fun theHomeworkTextIsSentAndAnEmptyOneRefused() {
        val (_, exercise) = exercise()
        // An empty answer is refused before anything is sent.
        exercise.viewDataBinding.sendButton.performClick()
        toast("Escriba su respuesta")
        exercise.viewDataBinding.answerInput.setText("2/4 = 1/2")
        exercise.viewDataBinding.sendButton.performClick()
        toast("Respuesta enviada")
        // `single()` fails unless exactly one answer reached the server.
        val answer = harness.server.list("answers").single().asJsonObject
        // The answer carries the publication id, the student's user code and the typed text under
        // these three keys.
        assertEquals(listOf("P1", "A001", "2/4 = 1/2"), listOf("publicacion", "usuario", "texto").map { answer.get(it).asString })
    }

    @Test
    fun aMessageIsWrittenToTheExercisesForum() {
        val (_, exercise) = exercise()
        exercise.viewDataBinding.answerInput.setText("¿Se puede usar calculadora?")
        // The forum button sends the same answer field to the forum list instead of the answers
        // list.
        exercise.viewDataBinding.forumButton.performClick()
        toast("Respuesta enviada")
        assertEquals("¿Se puede usar calculadora?", harness.server.list("forum").single().asJsonObject.get("texto").asString)
        // Nothing is added to the answers list by a forum post.
        assertTrue(harness.server.list("answers").isEmpty)
    }

    @Test
    fun anAttachedFileIsDownloadedAndOpened() {
        val (main, exercise) = exercise()
        // Tapping an attachment downloads it and opens it with a view intent carrying its MIME
        // type.
        exercise.viewDataBinding.attachFiles.click(0)
        opened(main) { it.type == "text/plain" }
    }

    @Test
    fun aRequestedFileTheTeacherSentIsSavedUnderItsLinksNameAndOpened() {
        // Before sign-in, the first requested file of the first publication is given a `file` path
        // on the server, so its row has something to download.
        harness.server.list("publications")[0].asJsonObject.getAsJsonArray("solicitados")[0].asJsonObject.addProperty("file", "aula/MAT/ficha-fracciones.txt")
        val (main, exercise) = exercise()
        exercise.viewDataBinding.attachRequests.click(0)
        opened(main) { it.type == "text/plain" }
    }

    @Test
    fun theClassRecordingsAreListedOpenedAndDownloaded() {
        val (main, exercise) = exercise()
        // The recordings are only loaded once the records button is pressed.
        exercise.viewDataBinding.recordsButton.performClick()
        harness.waitFor("the recordings") { exercise.myViewModel.classroomRecordAdapter.items.isNotEmpty() }
        assertEquals(listOf("Clase 1: fracciones"), exercise.myViewModel.classroomRecordAdapter.items.map { it.name })
        // Each recording row offers two actions: its `sessionMenu` view downloads and opens the
        // file, while tapping the row opens it in the web view.
        harness.waitFor("row 0") { exercise.viewDataBinding.records.findViewHolderForAdapterPosition(0) }
            .itemView.findViewById<android.view.View>(R.id.sessionMenu)!!.performClick()
        opened(main) { it.type == "text/plain" }
        exercise.viewDataBinding.records.click(0)
        val web = main.screen<WebViewFragment>()
        // The web view loads the recording from the server under the student's code, `A001`.
        assertEquals(harness.server.url + "files/grabaciones/A001/matematica-clase-1.txt", shadowOf(web.viewDataBinding.webView).lastLoadedUrl)
    }

    @Test
    fun theGalleryShowsFourTilesWithTheCountAndATapListsAllPhotos() {
        val (main, exercise) = exercise()
        val gallery = exercise.viewDataBinding.gallery
        val first = harness.waitFor("the first tile") { gallery.findViewHolderForAdapterPosition(0) }.itemView
        // Five photos fill four tiles: the first carries the count and the fourth shows the
        // overlay for more.
        assertEquals(4, gallery.adapter!!.itemCount)
        assertEquals("5 fotos", first.findViewById<TextView>(R.id.photoCountText)!!.text.toString())
        assertEquals(android.view.View.VISIBLE, harness.waitFor("tile 3") { gallery.findViewHolderForAdapterPosition(3) }.itemView.findViewById<android.view.View>(R.id.moreOverlay)!!.visibility)
        // Tapping a tile shows the full list, whose five rows each open their photo's URL in the
        // web view.
        first.performClick()
        val photos = exercise.viewDataBinding.photos
        harness.waitFor("all photos") { photos.isShown && photos.adapter!!.itemCount == 5 }
        photos.click(4)
        val web = main.screen<WebViewFragment>()
        // Row 4, the fifth photo, loads `pizarra-5.png` from the course's folder on the server.
        assertEquals(harness.server.url + "files/aula/MAT/pizarra-5.png", shadowOf(web.viewDataBinding.webView).lastLoadedUrl)
    }
}
