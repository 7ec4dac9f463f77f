package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/splash. */
class SplashActivityBinding(root: View) : ViewDataBinding(root) {
    val splashBackground: View = root.findViewById<View>(R.id.splashBackground)!!
    val message: TextView = root.findViewById<TextView>(R.id.message)!!

    /** Its one variable, the screen's view model (94), feeds no view of the layout. */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
