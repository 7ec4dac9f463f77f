/*
 * Adapts a plain callback into a LiveData Observer of Any?, and an integer kind decides how each
 * emitted value reaches it. Kind 0 hands the value and callback to
 * BaseBottomSheet.dispatchToObserver, and kind 1 hands them to BaseFragment.dispatchLoadingChange.
 * Every other kind, negative values included, calls the callback directly.
 */
package pe.com.priririo.cubicol.features.base

import androidx.lifecycle.Observer

/**
 * kind is fixed at construction, so one instance routes every value the same way.
 */
class ActionObserver(
    private val action: (data: Any?) -> Unit,
    private val kind: Int
) :
    Observer<Any?> {
    override fun onChanged(data: Any?) {
        // Every kind from 2 on hands the value straight to the action
        when (kind) {
            // Only kinds 0 and 1 give up the direct call and leave invocation to the helper.
            0-> BaseBottomSheet.dispatchToObserver(data, action)
            1 -> BaseFragment.dispatchLoadingChange(data, action)
            2 -> action(data)
            3 -> action(data)
            4 -> action(data)
            5 -> action(data)
            6 -> action(data)
            7 -> action(data)
            8 -> action(data)
            9 -> action(data)
            10 -> action(data)
            11 -> action(data)
            12 -> action(data)
            13 -> action(data)
            14 -> action(data)
            15 -> action(data)
            16 -> action(data)
            17 -> action(data)
            18 -> action(data)
            19 -> action(data)
            20 -> action(data)
            21 -> action(data)
            22 -> action(data)
            23 -> action(data)
            24 -> action(data)
            25 -> action(data)
            26 -> action(data)
            27 -> action(data)
            28 -> action(data)
            else -> action(data)
        }
    }
}
