/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which can't be
 * had here. It inflates a layout and makes its binding through the app's mapper, the class
 * androidx.databinding.DataBinderMapperImpl, loaded by reflection.
 */
package androidx.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object DataBindingUtil {
    private val mapper: DataBinderMapper by lazy {
        Class.forName("androidx.databinding.DataBinderMapperImpl")
            .getDeclaredConstructor().newInstance() as DataBinderMapper
    }

    /** Sets layoutId as the activity's content and binds it. */
    fun <T : ViewDataBinding> setContentView(activity: Activity, layoutId: Int): T {
        activity.setContentView(layoutId)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        return bind(content.getChildAt(0), layoutId)
    }

    fun <T : ViewDataBinding> inflate(
        inflater: LayoutInflater,
        layoutId: Int,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): T {
        val view = inflater.inflate(layoutId, parent, attachToParent)
        // Attached, inflate returns the parent; the layout's root is then its last child.
        return bind(if (parent != null && attachToParent) parent.getChildAt(parent.childCount - 1) else view, layoutId)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : ViewDataBinding> bind(view: View, layoutId: Int): T =
        mapper.getDataBinder(view, layoutId) as T?
            ?: throw IllegalArgumentException(
                "No binding for layout ${view.resources.getResourceName(layoutId)}: add it to DataBinderMapperImpl")
}
