/*
 * Adapts a LiveData Observer of Any? to a plain one-argument function, so one class serves many
 * registrations. Each registration passes its own kind. Every kind except 15 passes the value,
 * null included, straight to handler. Kind 15 hands both the value and handler to
 * ScheduleFragment.dispatchColor.
 */
package app.handlers

import androidx.lifecycle.Observer
import pe.com.priririo.cubicol.features.ui.school_timetable.ScheduleFragment

/**
 * LiveData [Observer] that forwards each value to [handler].
 * [kind] tells which registration it serves and selects the body.
 */
class ObserverDispatcher(
    val handler: Function1<Any?, kotlin.Unit>,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(x: Any?) {
        when (kind) {
            0 -> {
                handler.invoke(x)
            }
            1 -> {
                handler.invoke(x)
            }
            2 -> {
                handler.invoke(x)
            }
            3 -> handler.invoke(x)
            4 -> handler.invoke(x)
            5 -> {
                handler.invoke(x)
            }
            6 -> {
                handler.invoke(x)
            }
            7 -> {
                handler.invoke(x)
            }
            8 -> {
                handler.invoke(x)
            }
            9 -> {
                handler.invoke(x)
            }
            10 -> {
                handler.invoke(x)
            }
            11 -> {
                handler.invoke(x)
            }
            12 -> {
                handler.invoke(x)
            }
            13 -> {
                handler.invoke(x)
            }
            14 -> {
                handler.invoke(x)
            }
            // This is the only branch where the value does not go straight to handler;
            // ScheduleFragment.dispatchColor receives both.
            15 -> ScheduleFragment.dispatchColor(x, handler)
            16 -> {
                handler.invoke(x)
            }
            17 -> {
                handler.invoke(x)
            }
            18 -> {
                handler.invoke(x)
            }
            19 -> {
                handler.invoke(x)
            }
            20 -> {
                handler.invoke(x)
            }
            21 -> {
                handler.invoke(x)
            }
            22 -> {
                handler.invoke(x)
            }
            23 -> {
                handler.invoke(x)
            }
            24 -> {
                handler.invoke(x)
            }
            25 -> {
                handler.invoke(x)
            }
            26 -> {
                handler.invoke(x)
            }
            27 -> {
                handler.invoke(x)
            }
            28 -> {
                handler.invoke(x)
            }
            else -> {
                handler.invoke(x)
            }
        }
    }
}
