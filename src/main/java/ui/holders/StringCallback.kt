/*
 * Callable wrapper that forwards each string unchanged to the given callback.
 */
package ui.holders

class StringCallback(val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(item: String) {
        callback.invoke(item)
    }

}
