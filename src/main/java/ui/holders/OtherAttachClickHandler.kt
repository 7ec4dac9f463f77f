/*
 * Reports an OTHER event for the bound PublishView, then passes the AttachFilesView to
 * attachListener, matching AttachFilesEventHandler except for the event kind.
 */
package ui.holders

import app.adapter.UploadCallback
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.PublishView

class OtherAttachClickHandler(
    private val attachListener: (AttachFilesView) -> Unit,
    private val listener: (PublishView, UploadCallback.Event) -> Unit,
    private val item: PublishView
) : (AttachFilesView) ->Unit{
    override fun invoke(attachFilesView: AttachFilesView) {
        listener(item, UploadCallback.Event.OTHER)
        attachListener(attachFilesView)
    }

}
