/*
 * Wraps an attachment callback so the bound PublishView is first reported as an EVENT, and only
 * then is the AttachFilesView forwarded to attachListener.
 */
package ui.holders

import app.adapter.UploadCallback
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.PublishView

class AttachFilesEventHandler(private val attachListener: (AttachFilesView) -> Unit, private val listener: (PublishView, UploadCallback.Event) -> Unit, val publishView: PublishView) : (AttachFilesView) -> Unit{
    override fun invoke(attachFilesView: AttachFilesView) {
        listener(publishView, UploadCallback.Event.EVENT)
        attachListener(attachFilesView)
    }
}
