/*
 * Watches the WebView's JavaScript console and calls onResume on the fragment's bound WebView for
 * each error-level message.
 */
package app.classroom.homework

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import pe.com.priririo.cubicol.features.ui.virtual_classroom.makeHomework.ReviewHomeworkFragment

class ConsoleErrorChromeClient(
    private val fragment: ReviewHomeworkFragment
) : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            fragment.viewDataBinding.webView.onResume()
        }
        // Returning the default result keeps message handling as it would be without this
        // override.
        return super.onConsoleMessage(consoleMessage)
    }
}
