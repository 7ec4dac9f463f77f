package pe.com.priririo.cubicol.features.ui

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.publish.PublishFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.ClassroomFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.WebViewFragment
import pe.cubicol.android.colegiomarianosantos.R
import ui.holders.YouTubeViewHolder

/** The wall of publications (publishFragment) and its rows, against the stand-in's publications. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class PublishScreenTest {
    private val harness = AppHarness()

    @After
    fun close() = harness.close()

    private inline fun <reified T : Fragment> MainActivity.screen(): T = harness.waitFor(T::class.simpleName!!) {
        supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment as? T
    }

    @Test
    fun thePublishButtonOpensAnEmptyWall() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        main.viewDataBinding.publishButton.performClick()
        assertEquals(View.VISIBLE, main.screen<PublishFragment>().viewDataBinding.emptyView.visibility)
    }

    @Test
    @Config(shadows = [NoNativePdfRenderer::class])
    fun aPublicationShowsItsVideoPdfPhotosAndFilesAndOpens() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.classroomFragment
        val classroom = main.screen<ClassroomFragment>()
        harness.waitFor("the courses") { classroom.adapter.items.takeIf { it.isNotEmpty() } }
        harness.waitFor("the course") { classroom.viewDataBinding.courses.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val course = main.screen<CourseDetailFragment>()
        course.onSessionSelected(harness.waitFor("the sessions") { course.myViewModel.sessionAdapter.items.getOrNull(1) })
        val video = harness.waitFor("the video") { course.myViewModel.exerciseAdapter.items.firstOrNull { it.id == "P6" } }
        main.navController.navigate(R.id.publishFragment, bundleOf("PUBLISH_BUNDLE" to arrayListOf(video)))
        val list = main.screen<PublishFragment>().viewDataBinding.publications
        fun row(position: Int) = harness.waitFor("row $position") { list.findViewHolderForAdapterPosition(position) }
        assertEquals("Video: decimales", row(0).itemView.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals("M7lc1UVf-VE", (row(1) as YouTubeViewHolder).videoId)
        harness.waitFor("the PDF pages") { (row(2).itemView as? android.view.ViewGroup)?.getChildAt(0) as? ViewPager }
        val tiles = row(3).itemView as androidx.recyclerview.widget.RecyclerView
        harness.waitFor("the photo tile") { tiles.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        main.screen<ExerciseDetailFragment>()
        main.onBackPressed()
        val files = row(4).itemView as androidx.recyclerview.widget.RecyclerView
        harness.waitFor("the file") { files.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        val web = main.screen<WebViewFragment>()
        assertEquals(harness.server.url + "files/aula/MAT/guia-decimales.pdf", shadowOf(web.viewDataBinding.webView).lastLoadedUrl)
    }
}
