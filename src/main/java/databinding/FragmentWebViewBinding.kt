/*
 * Wraps the single WebView of a web screen, found once when the binding is made; id 94 is accepted
 * and otherwise ignored.
 */
package databinding

import android.view.View
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/fragment_web_view. */
class FragmentWebViewBinding(root: View) : ViewDataBinding(root) {
    val webView: WebView = root.findViewById<WebView>(R.id.webView)!!

    override fun setVariable(variableId: Int, value: Any?) = variableId == 94
}
