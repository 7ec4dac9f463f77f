package pe.com.priririo.cubicol.features.ui

import android.widget.TextView
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pe.com.priririo.cubicol.AppHarness
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.com.priririo.cubicol.features.ui.virtual_classroom.ClassroomFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.CourseDetailFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise.ExerciseDetailFragment
import pe.cubicol.android.colegiomarianosantos.R

/** The virtual classroom of the main screen, against the stand-in's courses. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class ClassroomScreenTest {
    private val harness = AppHarness()

    @After
    fun close() = harness.close()

    private inline fun <reified T : Fragment> MainActivity.screen(): T = harness.waitFor(T::class.simpleName!!) {
        supportFragmentManager.findFragmentById(R.id.navHost)!!.childFragmentManager.primaryNavigationFragment as? T
    }

    private fun androidx.recyclerview.widget.RecyclerView.click(position: Int) =
        harness.waitFor("row $position") { findViewHolderForAdapterPosition(position) }.itemView.performClick()

    /** From the bottom navigation to the course of Matemática. */
    private fun course(main: MainActivity): CourseDetailFragment {
        val item = main.viewDataBinding.bottomNavigation.menu.findItem(R.id.classroomFragment)
        harness.waitFor("the classroom item") { item.isEnabled }
        main.viewDataBinding.bottomNavigation.selectedItemId = R.id.classroomFragment
        val classroom = main.screen<ClassroomFragment>()
        harness.waitFor("the courses") { classroom.adapter.items.isNotEmpty() }
        assertEquals(listOf("Matemática", "Comunicación"), classroom.adapter.items.map { it.name })
        classroom.viewDataBinding.courses.click(0)
        return main.screen()
    }

    @Test
    fun aStudentSeesACoursesSessionsAndPublicationsAndOpensAnExerciseWithItsFiles() {
        val main = harness.signIn("ana.torres@colegiodemo.edu.pe")
        val course = course(main)
        val vm = course.myViewModel
        harness.waitFor("the publications") { vm.exerciseAdapter.items.isNotEmpty() }
        assertEquals(listOf("Sesión 1: Fracciones", "Sesión 2: Decimales"), vm.sessionAdapter.items.map { it.name })
        assertEquals(listOf("Ejercicios de fracciones", "Video: fracciones equivalentes", "Clase en vivo"), vm.exerciseAdapter.items.map { it.title })

        course.viewDataBinding.publications.click(0)
        val exercise = main.screen<ExerciseDetailFragment>()
        harness.waitFor("the exercise") { exercise.viewDataBinding.title.text == "Ejercicios de fracciones" }
        assertEquals("Resuelve la ficha y envía tu desarrollo.", exercise.viewDataBinding.text.text.toString())
        val files = exercise.viewDataBinding.attachFiles
        harness.waitFor("the attachment") { files.findViewHolderForAdapterPosition(0) }
        assertEquals("ficha-fracciones.txt", (files.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text.toString())
        assertEquals(listOf("Desarrollo de la ficha"), exercise.myViewModel.attachRequestAdapter.items.map { it.name })
    }
}
