/*
 * Forwards each paragraph string unchanged to the wrapped callback.
 */
package ui.holders

class TextCallback(val callback: (String) -> Unit) : (String) ->Unit {
    override fun invoke(paragraph: String) {
        callback.invoke(paragraph)
    }

}
