/*
 * Reacts to focus changes in the compose screen's subject, "para" and cco fields. When a field
 * loses focus, its content is compared with the fragment's last recorded value. Only when they
 * differ does updateService(false) run and the value become the new baseline. When a recipient
 * field gains focus, the fragment's flags mark it as the active one.
 */
package app.courier2

import android.view.View
import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment

class ComposeFocusListener(
    private val fragment: ComposeReplyFragment,
    private val kind: Int
) : View.OnFocusChangeListener {

    // kind: 0 subject field, 1 "para" field, otherwise the cco field
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                if (hasFocus) {
                    println("#### focus edittext")
                } else {
                    println("#### focus lost edittext")
                    val valx = fragment.viewDataBinding.etSubject.text.toString()

                    // The subject is compared as plain text.
                    val msgequal = fragment.lastSubject.equals(valx)
                    if (msgequal) {
                        println("### contenido es igual")
                    } else {
                        println("### hacer update service")
                        fragment.updateService(false)
                        fragment.lastSubject = valx
                    }
                }
            }
            1 -> {
                // view.isFocused is read here instead of hasFocus; focusing this field sets
                // paraFocused and clears the cc and cco flags.
                if (view.isFocused) {
                    fragment.paraFocused = true
                    fragment.ccFocused = false
                    fragment.ccoFocused = false
                } else {
                    println("#### FOCUS LOST TXT PARA")
                    val tosend = fragment.paraList
                    val arr = tosend.toTypedArray()
                    val arr2 = fragment.lastParaList.toTypedArray()
                    // contentEquals compares position by position using each contact's equals, so
                    // the same contacts in another order count as a change; for example [A, B]
                    // against [B, A] triggers an update.
                    val isEqual = arr.contentEquals(arr2)
                    if (!isEqual) {
                        println("#### LA LISTA PARA NO ES IGUAL val = ${fragment.ccoList} - tosend = ${fragment.ccList}")
                        fragment.updateService( false)
                        // A copy is stored so later edits to paraList do not alter the baseline.
                        fragment.lastParaList = ArrayList(tosend)
                    } else {
                        println("#### LA LISTA PARA ES IGUAL")
                    }
                }
            }
            else -> {
                if (view.isFocused) {
                    fragment.paraFocused = false
                    fragment.ccFocused = false
                    fragment.ccoFocused = true
                } else {
                    println("#### FOCUS LOST TXT CCO")
                    val tosend = fragment.ccoList
                    val arr = tosend.toTypedArray()
                    val arr2 = fragment.lastCcoList.toTypedArray()
                    val isEqual = arr.contentEquals(arr2)
                    if (!isEqual) {
                        println("#### LA LISTA cco NO ES IGUAL")
                        fragment.updateService( false)
                        fragment.lastCcoList = ArrayList(tosend)
                    } else {
                        println("#### LA LISTA cco ES IGUAL")
                    }
                }
            }
        }
    }
}
