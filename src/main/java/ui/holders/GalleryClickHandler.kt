/*
 * Turns a position callback into a GALLERY event for one PublishView; the position itself is
 * ignored.
 */
package ui.holders

import app.adapter.UploadCallback
import pe.com.priririo.cubicol.model.PublishView

class GalleryClickHandler(
    private val listener: (PublishView, UploadCallback.Event) -> Unit,
    private val item: PublishView
) : (Int) ->Unit{
    override fun invoke(position: Int) {

        listener(item, UploadCallback.Event.GALLERY)
    }
}
