/*
 * Declares the callbacks a main screen implements. They cover opening advertising, showing a new
 * version, a child's enrollment, a renewed token, a finished download, a clicked manual and a
 * topic subscription.
 */
package app.handlers

import network.DownloadResponse
import pe.com.priririo.cubicol.model.NewVersionView

interface MainNavigator {
    fun openAdvertising(url: String, type: String)
    fun showNewVersion(newVersion: NewVersionView)
    fun onSonEnrollSuccess()
    fun onTokenRenewed()
    fun onDownloadResponse(response: DownloadResponse, tag: String)
    fun onManualClicked(position: Int)
    fun onTopicSubscriptionSuccess(topic: String)
}
