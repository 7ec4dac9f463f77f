/*
 * Observes a course's mapped publications and opens the publish screen with them at most once,
 * using the fragment's contador. Later emissions do nothing.
 */
package calendar

import androidx.core.os.bundleOf
import pe.com.priririo.cubicol.model.PublishForCourseView
import pe.cubicol.android.colegiomarianosantos.R
import pe.com.priririo.cubicol.features.ui.calendar.MyCalendarEventFragment

class MyCalendarEventObserver(
    private val fragment: MyCalendarEventFragment
) : (List<PublishForCourseView>?) -> Unit {

    override fun invoke(publishes: List<PublishForCourseView>?) {
        if (publishes != null) {
            try {
                // contador is incremented after every non-null emission, even an empty one, so
                // only the first non-null list navigates or shows the toast.
                if (fragment.contador < 1) {
                    if (publishes.isNotEmpty()) {
                        println("### LISTA TIPO MURO CALENDARIO ES: $publishes")
                        // The list is copied into an ArrayList, which is Serializable and so can
                        // go into the bundle.
                        val bundle = bundleOf("PUBLISH_BUNDLE" to ArrayList(publishes))
                        fragment.navController.navigate(R.id.publishFragment, bundle)

                    } else {
                        fragment.showToast("Publicacion ya no existe")
                    }
                }
                fragment.contador++  // Incrementa el contador para evitar ejecuciones repetidas
            } catch (e: Exception) {
            }
        }
    }
}
