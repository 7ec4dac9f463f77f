/*
 * Appends a slash to any string, even one already ending in one.
 */
package ui.widget

internal object SlashAppender : (String) -> String {
    override fun invoke(str: String): String {
        return str + "/"
    }
}
