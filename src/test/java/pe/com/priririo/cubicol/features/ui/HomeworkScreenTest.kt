/*
 * Robolectric tests of the virtual classroom that check the homework, answer, teacher's answer,
 * forum and downloaded-files screens against the lists and maps the harness's server holds.
 * publication() signs in, opens the classroom tab, taps the first course and the first unit, and
 * then opens a publication by its row. Each helper polls through harness.waitFor, so taps land
 * only on fragments, rows and intents that already exist. Failed downloads are driven by launching
 * the download code directly with the body from harness.droppedDownload(). File picks are answered
 * by handing a FileProvider uri back through the activity's shadow. The main field is set by
 * publication() or by the test itself, and the helpers read it afterwards.
 */
package pe.com.priririo.cubicol.features.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import app.classroom.homework.CreateFileFromResponse
import app.classroom.homework.createFileCoroutine
import forum.ForumFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.DownloadResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.fileExplorer.FileExplorerFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.dialog.chooseUnit.ChooseUnitDialogFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.ClassroomFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewTeacherAnswerFragment
import pe.com.priririo.cubicol.model.ExerciseView
import pe.cubicol.android.colegiomarianosantos.R
import java.io.File

/** Homework publications, answers and the downloaded files, against the stand-in's store. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class HomeworkScreenTest {
    /**
     * JUnit 4 builds a new instance of the class for each test method, so each test gets its own
     * harness.
     */
    private val harness = AppHarness()
    /**
     * It is set when a test signs in. screen(), opened(), noFileOpened() and pickFile() throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var main: MainActivity

    @After
    fun close() = harness.close()

    /**
     * T is reified, so the expected fragment type passes straight through to harness.screen.
     */
    private inline fun <reified T : Fragment> screen(): T = harness.screen(main)

    /** Signs in and, from the bottom navigation, opens the first course's publication at [position] (3: homework H1, 4: forum F1). */
    private fun publication(position: Int) {
        main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        val item = main.viewDataBinding.bottomNavigation.menu.findItem(R.id.classroomFragment)
        // The classroom item is selected only after it is enabled.
        harness.waitFor("the classroom item") { item.isEnabled }
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.classroomFragment
        val classroom = screen<ClassroomFragment>()
        harness.waitFor("the periods") { classroom.myViewModel.periods.value }
        classroom.viewDataBinding.courses.click(0)
        // The unit picker is a dialog fragment held by the classroom's parent manager, and its
        // view exists only once it is created. waitFor therefore returns that view, and row 0 of
        // its units list is tapped.
        harness.waitFor("the unit picker") { classroom.parentFragmentManager.fragments.filterIsInstance<ChooseUnitDialogFragment>().firstOrNull()?.view }
            .findViewById<RecyclerView>(R.id.unitsRecycler)!!.click(0)
        // The position counts rows of the course's publications list. Row 3 opens homework H1 and
        // row 4 opens forum F1.
        screen<CourseDetailFragment>().viewDataBinding.publications.click(position)
    }

    private fun homework(): ReviewHomeworkFragment {
        publication(3)
        return shown()
    }

    /**
     * Waiting for the "Fracciones" title makes sure H1's data is bound before a test reads any
     * other view.
     */
    private fun shown() = screen<ReviewHomeworkFragment>().also { review -> harness.waitFor<Boolean>("the publication") { review.text(R.id.title) == "Fracciones" } }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * Taps the whole row when id is null, or the child view with that id otherwise, once the row's
     * holder is bound.
     */
    private fun RecyclerView.click(position: Int, id: Int? = null) =
        harness.waitFor("row $position") { findViewHolderForAdapterPosition(position) }.itemView
            .let { if (id == null) it else it.findViewById<View>(id)!! }.performClick()

    private fun opened(): Intent = harness.waitFor("a file to open") {
        shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW && it.type != null }
    }

    /**
     * first throws NoSuchElementException when no answer has this id, so a test whose answer was
     * never created fails here.
     */
    private fun answer(id: String) =
        harness.server.list("homeworkAnswers").map { it.asJsonObject }.first { it.get("id").asString == id }

    @Test
    fun aPublicationShowsItsTextsDatesStateFilesAndAnswers() {
        val review = homework()
        assertEquals("Resolver la página 20.", review.text(R.id.detail))
        assertEquals("2026-03-02 - 2026-03-09", review.text(R.id.dates))
        // The state shows the server's raw flag, and the review test below turns it to "1".
        assertEquals("0", review.text(R.id.state))
        harness.waitFor("the files") { review.myViewModel.rubricDialogAdapter.items.map { it.name } == listOf("fracciones.txt") }
        harness.waitFor("the answers") { review.myViewModel.archivosTarea.items.map { it.answer } == listOf("Mi primera versión.") }
        // The feedback text puts the date, the comment and the grade on separate lines.
        assertEquals("2026-03-05\nBuen avance\n15", review.text(R.id.feedback))
        harness.waitFor("the rubric") { review.rubricList?.size == 2 }
    }

    @Test
    fun aFileOfThePublicationIsDownloadedAndOpened() {
        homework().viewDataBinding.files.click(0)
        // Saved in the files folder's root, it is shared through the FileProvider.
        assertEquals("text/plain" to "content", opened().let { it.type to it.data!!.scheme })
        // The publication's file lands in the root of filesDir, not in downloads.
        assertEquals("1/2 + 1/4 = ?", File(main.filesDir, "fracciones.txt").readText())
    }

    /**
     * Drains every queued started intent and is true when none of them opens a file. Because it
     * consumes the queue, a later call sees only newer intents.
     */
    private fun noFileOpened() = generateSequence { shadowOf(main).nextStartedActivity }.none { it.action == Intent.ACTION_VIEW && it.type != null }

    @Test
    fun aFileWhoseDownloadFailsIsNeitherOpenedNorKeptAndTheLoadingEnds() {
        val review = homework()
        // The coroutine saves whichever file myAttachSelect holds, so it has to be set before the
        // download is launched by hand.
        review.myAttachSelect = harness.waitFor("the files") { review.myViewModel.rubricDialogAdapter.items.firstOrNull() }
        val dropped = review.lifecycleScope.launch(Dispatchers.IO) { createFileCoroutine(review, harness.droppedDownload()) }
        // Both conditions are needed: the job must finish and must also clear the loading flag.
        harness.waitFor("the failed download") { dropped.isCompleted && review.myViewModel.isLoading.value == false }
        assertTrue(noFileOpened())
        assertFalse(File(main.filesDir, "fracciones.txt").exists())
        // A file with no name has nowhere to be saved.
        review.myAttachSelect = review.myAttachSelect.copy(name = "")
        // With a readable body but no name, the test checks only that the job finishes and the
        // loading ends.
        val unnamed = review.lifecycleScope.launch(Dispatchers.IO) { createFileCoroutine(review, "1/2".toResponseBody()) }
        harness.waitFor("the unnamed download") { unnamed.isCompleted && review.myViewModel.isLoading.value == false }
    }

    @Test
    fun anAnswerLeadsToTheTeachersAnswerWithItsRubricAndFilesThenBack() {
        val review = homework()
        review.viewDataBinding.answers.click(0)
        // Tapping an answer shows the popup that holds the see and edit buttons.
        assertEquals(View.VISIBLE, review.viewDataBinding.popupLayout.visibility)
        review.viewDataBinding.seeAnswerButton.performClick()
        val teacher = screen<ReviewTeacherAnswerFragment>()
        harness.waitFor("the teacher's answer") { teacher.myViewModel.textData.value == "<p>Revisa el ejercicio 3.</p>" }
        assertEquals("Mi primera versión.", teacher.text(R.id.answerText))
        assertEquals(View.VISIBLE, teacher.viewDataBinding.rubricIcon.visibility)
        teacher.viewDataBinding.rubricIcon.performClick()
        harness.waitFor("the rubric") { ShadowDialog.getLatestDialog()?.isShowing }
        ShadowDialog.getLatestDialog().dismiss()

        // The teacher's attachment is downloaded to filesDir as avance.txt and opened as text.
        teacher.viewDataBinding.attachments.click(0, R.id.attachButton)
        assertEquals("text/plain", opened().type)
        assertEquals("1/2 + 1/4 = 3/4", File(main.filesDir, "avance.txt").readText())

        teacher.viewDataBinding.backButton.performClick()
        // screen() waits for this fragment, so the call itself checks that back leads to the
        // homework.
        screen<ReviewHomeworkFragment>()
    }

    @Test
    fun aFileOfTheTeachersAnswerWhoseDownloadFailsIsNeitherOpenedNorKept() {
        val review = homework()
        review.viewDataBinding.answers.click(0)
        review.viewDataBinding.seeAnswerButton.performClick()
        val teacher = screen<ReviewTeacherAnswerFragment>()
        teacher.viewDataBinding.attachments.click(0, R.id.attachButton)
        // Consumes the intent of the successful download first, so noFileOpened() judges only the
        // failed run.
        opened()
        val dropped = teacher.lifecycleScope.launch(Dispatchers.IO) { CreateFileFromResponse(teacher, DownloadResponse(harness.droppedDownload())).run() }
        harness.waitFor("the failed download") { dropped.isCompleted && teacher.myViewModel.isLoading.value == false }
        assertTrue(noFileOpened())
        // avance.txt was saved by the tap above, so its absence means the failed download left no
        // file behind.
        assertFalse(File(main.filesDir, "avance.txt").exists())
    }

    @Test
    fun theTeacherMarksThePublicationReviewed() {
        main = harness.signIn("rosa.diaz@colegiodemo.edu.pe")
        // The teacher account goes straight to the homework destination with an ExerciseView for
        // H1 in the bundle the screen reads.
        main.navController.navigate(R.id.reviewHomeworkFragment, bundleOf("exerciseBundle" to ExerciseView("H1", null, "2", "trabajo", "Fracciones", null, null, null, emptyList(), emptyList(), emptyList())))
        val review = shown()
        review.viewDataBinding.verifyButton.performClick()
        harness.waitFor("the new state") { review.text(R.id.state) == "1" }
        assertEquals("Estado de tarea actualizado", ShadowToast.getTextOfLatestToast())
        // Marking the homework reviewed sets revisado to "1" on the entry at index 1 of the
        // server's homework list.
        assertEquals("1", harness.server.list("homework")[1].asJsonObject.get("revisado").asString)
    }

    /** A file of the device, picked through the file picker the screen starts; with no content, one that is gone. */
    private fun pickFile(make: MakeHomeworkFragment, name: String, content: String?) {
        // A null content creates no file, so the picker returns a uri to a file that does not
        // exist.
        val file = File(File(main.filesDir, "downloads").apply { mkdirs() }, name).apply { content?.let(::writeText) }
        make.viewDataBinding.attachButton.performClick()
        make.viewDataBinding.fileButton.performClick()
        // The attach button and then the file button start the picker for a result, and the test
        // answers it with RESULT_OK and a content uri. The authority must match the app's
        // FileProvider.
        val picker = shadowOf(main).nextStartedActivityForResult.intent
        val uri = FileProvider.getUriForFile(main, "pe.cubicol.android.colegiomarianosantos.fileprovider", file)
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun anAnswerWithTextAndAFileStandsAtTheServerAndShowsWhenTheHomeworkIsReopened() {
        homework().viewDataBinding.answerButton.performClick()
        val make = screen<MakeHomeworkFragment>()
        make.viewDataBinding.answerEditText.setText("Mi respuesta final.")
        pickFile(make, "final.txt", "3/4")
        assertEquals(1, make.attachments.size)
        make.viewDataBinding.sendButton.performClick()

        val review = screen<ReviewHomeworkFragment>()
        harness.waitFor("the new answer") { review.myViewModel.archivosTarea.items.map { it.answer } == listOf("Mi primera versión.", "Mi respuesta final.") }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Tarea enviada"))
        assertEquals(1, review.myViewModel.archivosTarea.items[1].answerItems!!.size)
        val file = answer("R2").getAsJsonArray("adjuntos")[0].asJsonObject.get("file").asString
        // The answer's attachment refers to a "files" entry by id, and the uploaded content is
        // stored there as base64.
        assertEquals("3/4", String(java.util.Base64.getDecoder().decode(harness.server.map("files")[file].asJsonObject.get("base64").asString)))
    }

    @Test
    fun anUpdatedAnswerKeepsItsFilesAndAddsTheNewOnes() {
        val review = homework()
        review.viewDataBinding.answers.click(0)
        review.viewDataBinding.editAnswerButton.performClick()
        val make = screen<MakeHomeworkFragment>()
        assertEquals("Mi primera versión.", make.viewDataBinding.answerEditText.text.toString())
        make.viewDataBinding.answerEditText.setText("Mi versión corregida.")
        pickFile(make, "correccion.txt", "3/4")
        make.viewDataBinding.sendButton.performClick()

        harness.waitFor("the update") { ShadowToast.getTextOfLatestToast() == "Tarea actualizada" }
        assertEquals("Mi versión corregida.", answer("R1").get("texto").asString)
        // The earlier attachment is kept and the new one is added with ".txt" appended to its
        // name. The answer count stays at 2, so an update does not create a new answer.
        assertEquals(listOf("avance.txt", "correccion.txt.txt"), answer("R1").getAsJsonArray("adjuntos").map { it.asJsonObject.get("name").asString })
        assertEquals(2, harness.server.list("homeworkAnswers").size())
    }

    @Test
    fun aPickedFileThatCannotBeReadIsNotAttached() {
        homework().viewDataBinding.answerButton.performClick()
        val make = screen<MakeHomeworkFragment>()
        pickFile(make, "perdido.txt", null)
        // A picked file that cannot be read adds no attachment.
        assertEquals(0, make.attachments.size)
    }

    @Test
    fun anAnswerWithNoTextAndNoFileIsNotSent() {
        homework().viewDataBinding.answerButton.performClick()
        val make = screen<MakeHomeworkFragment>()
        make.viewDataBinding.sendButton.performClick()
        assertEquals("Adjunte un archivo o escriba algun texto", ShadowToast.getTextOfLatestToast())
        // The message appears, and the server still holds only its two answers.
        assertEquals(2, harness.server.list("homeworkAnswers").size())
    }

    @Test
    fun theDownloadedFilesAndFoldersAreListedFromTheDrawerAndOpen() {
        main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        // A folder with one file is written under filesDir so that the explorer lists it.
        File(File(main.filesDir, "horarios").apply { mkdirs() }, "horario.txt").writeText("Lunes")
        harness.waitFor("the right menu") { main.rightMenuAdapter.items.isNotEmpty() }
        val rows = main.rightMenuAdapter.rows
        main.rightMenuAdapter.onOptionClick(rows.indexOfFirst { it.option == "descargas" }, rows.first { it.option == "descargas" })
        val files = screen<FileExplorerFragment>()
        harness.waitFor("the folder") { files.myViewModel.adapter.files.map { it.name }.contains("horarios") }
        files.viewDataBinding.files.click(files.myViewModel.adapter.files.indexOfFirst { it.name == "horarios" })
        // Tapping a folder lists only that folder's contents.
        harness.waitFor("the folder's files") { files.myViewModel.adapter.files.map { it.name } == listOf("horario.txt") }
        files.viewDataBinding.files.click(files.myViewModel.adapter.files.indexOfFirst { it.name == "horario.txt" })
        assertEquals("text/plain", opened().type)
    }

    @Test
    fun aDownloadedFileThatNoAppOpensGetsAMessage() {
        main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        File(main.filesDir, "notas.txt").writeText("18")
        harness.waitFor("the right menu") { main.rightMenuAdapter.items.isNotEmpty() }
        val rows = main.rightMenuAdapter.rows
        main.rightMenuAdapter.onOptionClick(rows.indexOfFirst { it.option == "descargas" }, rows.first { it.option == "descargas" })
        val files = screen<FileExplorerFragment>()
        val position = harness.waitFor("the file") { files.myViewModel.adapter.files.indexOfFirst { it.name == "notas.txt" }.takeIf { it >= 0 } }
        // No app on this device views text.
        shadowOf(harness.app).checkActivities(true)
        files.viewDataBinding.files.click(position)
        assertEquals("No hay una aplicación para abrir este archivo", ShadowToast.getTextOfLatestToast())
    }

    private fun forum(): ForumFragment {
        publication(4)
        // The thread is ready once its adapter holds at least one comment.
        return screen<ForumFragment>().also { forum -> harness.waitFor<Boolean>("the thread") { forum.myViewModel.adapter.comments.isNotEmpty() } }
    }

    @Test
    fun aForumThreadShowsItsCommentsAndOpensOne() {
        val forum = forum()
        assertEquals(listOf("Comenten con ejemplos."), forum.myViewModel.adapter.comments.map { it.comments })
        // Tapping the collapsed view of a comment marks it expanded.
        forum.viewDataBinding.comments.click(0, R.id.collapsedView)
        assertTrue(forum.myViewModel.adapter.comments[0].expanded)
    }

    @Test
    fun theAttachTappedAgainAfterTheStoragePermissionWasDeniedSaysWhyAndAsksAgain() {
        val forum = forum()
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true)
        // A device below API 33, where picking a file still needs the permission.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        // finally sets SDK_INT to 35, not to the value it had before, even when the click throws.
        try { forum.viewDataBinding.attachButton.performClick() } finally { ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35) }
        assertEquals("Los permisos son necesarios para adjuntar archivos", ShadowToast.getTextOfLatestToast())
        // With the rationale flag on, the tap both explains why the permission is needed and asks
        // for it again.
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList())
    }

    @Test
    fun aReplyWithAFileStandsAtTheServerAndShowsUnderItsComment() {
        val forum = forum()
        forum.viewDataBinding.comments.click(0, R.id.collapsedView)
        val opened = harness.waitFor("the opened comment") { forum.viewDataBinding.comments.findViewHolderForAdapterPosition(0) }
        // Tapping row 0 of the expanded comment's inner list comes before the text and the file
        // are sent, and the reply lands under comment C1.
        opened.itemView.findViewById<RecyclerView>(R.id.expandedView)!!.click(0)
        forum.viewDataBinding.commentInput.setText("Luz, agua y aire.")
        val file = File(File(main.filesDir, "downloads").apply { mkdirs() }, "planta.txt").apply { writeText("hoja") }
        forum.viewDataBinding.attachButton.performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(main, "pe.cubicol.android.colegiomarianosantos.fileprovider", file)))
        forum.viewDataBinding.sendButton.performClick()

        harness.waitFor("the reply") { forum.myViewModel.adapter.comments[0].replies!!.map { it.comments } == listOf("Luz, agua y aire.") }
        // Forum replies are stored in the same homeworkAnswers list, with padre pointing to the
        // parent comment.
        assertEquals("C1", answer("R2").get("padre").asString)
        assertEquals(1, answer("R2").getAsJsonArray("adjuntos").size())
    }
}
