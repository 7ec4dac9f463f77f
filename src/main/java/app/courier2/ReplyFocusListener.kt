/*
 * Casts the given fragment according to kind: the message and cc cases need a ComposeReplyFragment
 * and the search case a LibraryFragment, and the cast is unchecked. The compose cases compare the
 * field's current value with the last recorded one on focus loss. Only on a difference do they
 * call updateService(false) and store the new value. The search case hides the header while the
 * search view has focus.
 */
package app.courier2

import android.text.Html
import android.text.SpannedString
import android.view.View
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.features.ui.virtual_library.LibraryFragment

class ReplyFocusListener(
    private val fragment: BaseFragment<*, *>,
    private val kind: Int
) : View.OnFocusChangeListener {

    // kind: 0 message field, 1 cc field, otherwise the library search view
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val f = fragment as ComposeReplyFragment
                if (hasFocus) {
                    println("#### focus edittext")
                    // An empty message is given a single space when it gains focus.
                    if (f.viewDataBinding.etMessage.text.length == 0) {
                        f.viewDataBinding.etMessage.setText(" ")
                    }
                } else {
                    println("#### focus lost edittext")
                    val valx = f.viewDataBinding.etMessage.text
                    val msg = SpannedString.valueOf(valx)
                    // The message is compared as HTML built from its spans, so a styling change
                    // alone, such as making a word bold, counts as a change even when the plain
                    // text is the same.
                    val html = Html.toHtml(msg)
                    val msgequal = f.lastMessage.equals(html)
                    if (msgequal) {
                        println("### contenido es igual")
                    } else {
                        println("### hacer update service")
                        f.updateService(false)
                        f.lastMessage = html
                    }
                }
            }
            1 -> {
                val f = fragment as ComposeReplyFragment
                if (view.isFocused) {
                    f.paraFocused = false
                    f.ccFocused = true
                    f.ccoFocused = false
                } else {
                    println("#### FOCUS LOST TXT CC")
                    val tosend = f.ccList
                    val arr = tosend.toTypedArray()
                    val arr2 = f.lastCcList.toTypedArray()
                    // Order matters here, as contentEquals checks position by position.
                    val isEqual = arr.contentEquals(arr2)
                    if (!isEqual) {
                        println("#### LA LISTA cc NO ES IGUAL")
                        f.updateService( false)
                        // Storing a copy keeps later chip edits to ccList from changing the
                        // baseline.
                        f.lastCcList = ArrayList(tosend)
                    } else {
                        println("#### LA LISTA cc ES IGUAL")
                    }
                }
            }
            else -> {
                val f = fragment as LibraryFragment
                val binding = f.viewDataBinding
                if (hasFocus) {
                    binding.headerView.visibility = View.GONE
                } else {
                    // Leaving an empty search shows the header again and, when it is not iconified
                    // by default, collapses the view to its icon.
                    if (binding.searchView.query.length == 0) {
                        f.viewDataBinding.headerView.visibility = View.VISIBLE
                    }
                    if (!f.viewDataBinding.searchView.isIconfiedByDefault) {
                        if (f.viewDataBinding.searchView.query.length == 0) {
                            f.viewDataBinding.searchView.isIconified = true
                        }
                    }
                }
            }
        }
    }
}
