/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which can't be
 * had here. A binding holds its layout's root view; the app's generated bindings subclass it and
 * override setVariable and executePendingBindings.
 */
package androidx.databinding

import android.view.View
import androidx.lifecycle.LifecycleOwner

abstract class ViewDataBinding(val root: View) {
    var lifecycleOwner: LifecycleOwner? = null

    /** Sets the layout variable variableId; false when the layout has no such variable. */
    open fun setVariable(variableId: Int, value: Any?): Boolean = false

    /** Applies pending changes of the variables to the views now. */
    open fun executePendingBindings() {}
}
