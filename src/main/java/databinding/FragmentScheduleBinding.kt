/*
 * Exposes the schedule screen's views: publish and menu buttons, a color background, a container,
 * an image and a swipe-to-refresh layout. All of them are found once with !!, so a missing id
 * throws at construction.
 */
package databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_schedule. */
class FragmentScheduleBinding(root: View) : ViewDataBinding(root) {
    val publishButton: View = root.findViewById<View>(R.id.publishButton)!!
    val menuButton: View = root.findViewById<View>(R.id.menuButton)!!
    val colorBackground: View = root.findViewById<View>(R.id.colorBackground)!!
    /**
     * It is typed as a ViewGroup, so child views can be added to it at run time.
     */
    val pdfContainer: ViewGroup = root.findViewById<ViewGroup>(R.id.pdfContainer)!!
    val imageView: ImageView = root.findViewById<ImageView>(R.id.imageView)!!
    val swipeSchedule: SwipeRefreshLayout = root.findViewById<SwipeRefreshLayout>(R.id.swipeSchedule)!!

    /**
     * Only id 94 gives true, and its value is ignored.
     */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
