/*
 * Turns a view click into a listener call that carries the bound PublishView and an event chosen
 * by viewType.
 */
package ui.holders

import android.view.View
import app.adapter.UploadCallback
import pe.com.priririo.cubicol.model.PublishView

class PublishItemClickListener(
    private val listener: (PublishView, UploadCallback.Event) -> Unit,
    private val item: PublishView,
    private val viewType: Int
) :
    View.OnClickListener {

    /**
     * The clicked view v is not used; only the stored item is passed on.
     */
    override fun onClick(v: View?) {
        // Every variant reports the click as an image event.
        when (viewType) {
            0 -> listener(item, UploadCallback.Event.IMAGE)
            else -> listener(item, UploadCallback.Event.IMAGE)
        }
    }
}
