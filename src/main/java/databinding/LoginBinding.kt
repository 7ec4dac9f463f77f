package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/login. */
class LoginBinding(root: View) : ViewDataBinding(root) {
    val googleSignIn: Button = root.findViewById<Button>(R.id.googleSignIn)!!
    val sons: TextView = root.findViewById<TextView>(R.id.sons)!!
    val message: TextView = root.findViewById<TextView>(R.id.message)!!

    /** Its one variable, the screen's view model (94), feeds no view of the layout. */
    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
