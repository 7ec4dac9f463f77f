package app.classroom.homework

import androidx.activity.OnBackPressedCallback
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.MakeHomeworkFragment

/**
 * The callback is enabled from creation, so it always takes the back press. It navigates only when
 * currentBackStackEntry?.destination is non-null; otherwise the press does nothing.
 */
internal class MakeHomeworkBackCallback(private val f: MakeHomeworkFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (f.navController.currentBackStackEntry?.destination != null) {
            f.navController.navigateUp()
        }
    }
}
