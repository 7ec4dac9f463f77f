/*
 * Adapts a plain callback to a LiveData Observer, so each emitted value, null included, reaches
 * the callback unchanged. The kind number is kept beside the callback but never changes the
 * outcome, since each branch of the when, else included, makes the same single call. Both fields
 * are fixed at construction and never reassigned.
 */
package app.handlers

import androidx.lifecycle.Observer

/**
 * Forwards every observed value to the wrapped callback; [kind] tells which screen registered it.
 */
class ForwardingObserver : Observer<Any?> {
    /**
     * Read only by the when below; any value outside 0 to 28, negative ones included, falls to
     * else.
     */
    val kind: Int
    /**
     * Takes values as Any?, so the callback has to cast them to the type its LiveData really
     * holds.
     */
    val callback: Function1<Any?, Unit>

    constructor(callback: Function1<Any?, Unit>, kind: Int) {
        this.kind = kind
        this.callback = callback
    }

    /**
     * LiveData calls this on the main thread for each new value while the owner is active.
     */
    override fun onChanged(value: Any?) {
        // Every registration site reacts the same way: the value goes straight to the callback.
        when (kind) {
            0 -> {
                callback(value)
            }

            1 -> {
                callback(value)
            }

            2 -> {
                callback(value)
            }

            3 -> {
                callback(value)
            }

            4 -> {
                callback(value)
            }

            5 -> {
                callback(value)
            }

            6 -> {
                callback(value)
            }

            7 -> {
                callback(value)
            }

            8 -> {
                callback(value)
            }

            9 -> {
                callback(value)
            }

            10 -> {
                callback(value)
            }

            11 -> {
                callback(value)
            }

            12 -> {
                callback(value)
            }

            13 -> {
                callback(value)
            }

            14 -> {
                callback(value)
            }

            15 -> {
                callback(value)
            }

            16 -> {
                callback(value)
            }

            17 -> {
                callback(value)
            }

            18 -> {
                callback(value)
            }

            19 -> {
                callback(value)
            }

            20 -> {
                callback(value)
            }

            21 -> {
                callback(value)
            }

            22 -> {
                callback(value)
            }

            23 -> {
                callback(value)
            }

            24 -> {
                callback(value)
            }

            25 -> {
                callback(value)
            }

            26 -> {
                callback(value)
            }

            27 -> {
                callback(value)
            }

            28 -> {
                callback(value)
            }

            else -> {
                // For example, kind 29 still calls the callback exactly once.
                callback(value)
            }
        }
    }
}
