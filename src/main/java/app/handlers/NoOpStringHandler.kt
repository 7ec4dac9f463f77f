/*
 * A shared singleton String callback that ignores its argument.
 */
package app.handlers

object NoOpStringHandler : Function1<String, kotlin.Unit> {
    override fun invoke(p: String) {
    }
}
