package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.login.LoginViewModel
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/login. */
class LoginBinding(root: View) : ViewDataBinding(root) {
    val googleSignIn: Button = root.findViewById<Button>(R.id.googleSignIn)!!
    val sons: TextView = root.findViewById<TextView>(R.id.sons)!!
    val message: TextView = root.findViewById<TextView>(R.id.message)!!
    var viewModel: LoginViewModel? = null

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 94) return false
        viewModel = value as LoginViewModel?
        return true
    }
}
