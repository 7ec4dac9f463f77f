/*
 * Opens the student's virtual exams from the drawer and checks the periods, a period's exams, the
 * bottom sheet of an exam's attempts and the answers screen. The helpers build on each other:
 * period signs in and picks a period, and sheet uses period(1), taps the second exam and returns
 * the sheet's view. That view is found by its tag in the exams fragment's child fragment manager.
 * The tall-screen qualifier keeps the rows bound so they can be clicked.
 */
package pe.com.priririo.cubicol.features.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.virtual_classroom.virtualExam.ShowAnswerExamFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.virtualExam.VirtualExamFragment
import pe.cubicol.android.colegiomarianosantos.R

/** The virtual exams of the drawer and an attempt's answers, against the stand-in's exams. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class VirtualExamScreenTest {
    private val harness = AppHarness()

    @After
    fun close() = harness.close()

    private inline fun <reified T : Fragment> MainActivity.screen(): T = harness.screen(this)

    /**
     * Returns the bound row's view once findViewHolderForAdapterPosition finds it; a row that
     * never binds fails through waitFor with its position in the message.
     */
    private fun RecyclerView.row(position: Int) = harness.waitFor("row $position") { findViewHolderForAdapterPosition(position) }.itemView

    /** The student's exams screen from the drawer, at the period of the given row. */
    private fun period(position: Int): Pair<MainActivity, VirtualExamFragment> {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        val row = harness.waitFor("the menu") { main.rightMenuAdapter.rows.firstOrNull { it.option == "examenes" } }
        main.rightMenuAdapter.onOptionClick(main.rightMenuAdapter.rows.indexOf(row), row)
        val exams = main.screen<VirtualExamFragment>()
        harness.waitFor("the periods") { exams.myViewModel.periodAdapter.items.isNotEmpty() }
        // Every test passes through this check, so a change to the server's period names breaks
        // all of them.
        assertEquals(listOf("I Bimestre", "II Bimestre"), exams.myViewModel.periodAdapter.items.map { it.name })
        exams.viewDataBinding.periods.row(position).findViewById<View>(R.id.periodName)!!.performClick()
        return main to exams
    }

    /** The sheet of the period's second exam, Examen de decimales. */
    private fun sheet(): Pair<MainActivity, View> {
        val (main, exams) = period(1)
        harness.waitFor("the exams") { exams.myViewModel.examAdapter.items.isNotEmpty() }
        assertEquals(listOf("Examen de fracciones", "Examen de decimales"), exams.myViewModel.examAdapter.items.map { it.title })
        exams.viewDataBinding.exams.row(1).performClick()
        // The sheet's view is null until the fragment has been added and created, so waiting on it
        // makes sure the sheet is laid out before its children are read.
        return main to harness.waitFor("the exam sheet") { exams.childFragmentManager.findFragmentByTag("VIRTUAL_EXAM_BOTTOM_SHEET")?.view }
    }

    /**
     * The first attempt shows its result button and its points, and the second shows neither. The
     * flattened list holds the button and then the points for row 0, followed by the same pair for
     * row 1.
     */
    @Test
    fun aPeriodsExamOpensWithItsAttemptsShowingResultAndPointsOnlyWhereAllowed() {
        val (_, sheet) = sheet()
        assertEquals("Examen de decimales", sheet.findViewById<TextView>(R.id.examTitle)!!.text.toString())
        val attempts = sheet.findViewById<RecyclerView>(R.id.attempts)!!
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), (0..1).flatMap { i ->
            attempts.row(i).let { listOf(it.findViewById<View>(R.id.seeResultButton)!!.visibility, it.findViewById<View>(R.id.examPointsView)!!.visibility) }
        })
    }

    /**
     * The first period has no exams, so the empty view shows and the exam adapter counts 0.
     */
    @Test
    fun aPeriodWithoutExamsSaysSo() {
        val (_, exams) = period(0)
        harness.waitFor("the empty state") { exams.viewDataBinding.emptyView.isShown }
        assertEquals(0, exams.myViewModel.examAdapter.itemCount)
    }

    private fun seeResult(sheet: View) =
        sheet.findViewById<RecyclerView>(R.id.attempts)!!.row(0).findViewById<View>(R.id.seeResultButton)!!.performClick()

    /**
     * The answers screen fills its WebView through loadDataWithBaseURL. The shadow records that
     * data, so the test waits for the paragraph holding the first answer.
     */
    @Test
    fun anAttemptsResultShowsItsAnswers() {
        val (main, sheet) = sheet()
        seeResult(sheet)
        val answers = main.screen<ShowAnswerExamFragment>()
        harness.waitFor("the answers") { shadowOf(answers.viewDataBinding.webView).lastLoadDataWithBaseURL?.data?.contains("<p>1. 0,75</p>") }
    }

    /**
     * The attempt's answers are removed at the server after the sheet has opened, so the request
     * finds nothing and the app shows a not-found toast.
     */
    @Test
    fun answersTheServerNoLongerHasAreSaidNotFound() {
        val (_, sheet) = sheet()
        harness.server.map("examAnswers").remove("R2")
        seeResult(sheet)
        harness.waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "Recurso no encontrado" }
    }
}
