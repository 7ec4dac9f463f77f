/*
 * Forwards a gallery photo click to PublishGalleryAdapter.onClick, using the position captured
 * when the row was bound.
 */
package app.adapter

import android.view.View

class GalleryItemClickListener(
        private val baseAdapter: PublishGalleryAdapter,
        private val po:Int
) :View.OnClickListener{

        override fun onClick(v: View?){
                baseAdapter.onClick.invoke(po)
        }
}
