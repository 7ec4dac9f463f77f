package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.cubicol.android.colegiomarianosantos.R
import splash.SplashViewModel

/** Binding of layout/splash. */
class SplashActivityBinding(root: View) : ViewDataBinding(root) {
    val splashBackground: View = root.findViewById<View>(R.id.splashBackground)!!
    val message: TextView = root.findViewById<TextView>(R.id.message)!!
    var viewModel: SplashViewModel? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 94) return false
        viewModel = value as SplashViewModel?
        return true
    }
}
