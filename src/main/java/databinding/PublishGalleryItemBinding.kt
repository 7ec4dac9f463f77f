/*
 * Binds one tile of a publication's photo gallery. Variable 47 sets only the photo name, while the
 * photo container, the more-overlay, the count container and the count text are left for the
 * caller to fill.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import pe.com.priririo.cubicol.model.PublishesView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_publish_gallery_inner; variable 47 is the tile's PublishesView. */
class PublishGalleryItemBinding(root: View) : ViewDataBinding(root) {
    val photoContainer: View = root.findViewById<View>(R.id.photoContainer)!!
    val moreOverlay: View = root.findViewById<View>(R.id.moreOverlay)!!
    val countContainer: View = root.findViewById<View>(R.id.countContainer)!!
    val photoCountText: TextView = root.findViewById<TextView>(R.id.photoCountText)!!
    private val photoName: TextView = root.findViewById<TextView>(R.id.photoName)!!

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 47) return false
        // A null value clears the name; a value of another type throws.
        photoName.text = (value as PublishesView?)?.name
        return true
    }
}
