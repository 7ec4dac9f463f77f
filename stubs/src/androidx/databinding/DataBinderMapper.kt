/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which can't be
 * had here. The app provides the subclass androidx.databinding.DataBinderMapperImpl, which maps a
 * layout id to its binding class.
 */
package androidx.databinding

import android.view.View

abstract class DataBinderMapper {
    /** The binding of view, the root of layoutId, or null when layoutId has no binding. */
    abstract fun getDataBinder(view: View, layoutId: Int): ViewDataBinding?
}
