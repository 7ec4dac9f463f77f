package ui.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import pe.cubicol.android.colegiomarianosantos.R

/** Binding of layout/item_publish: a publication's title and text. */
class ItemBinding(root: View) : ViewDataBinding(root) {
    val title: TextView = root.findViewById<TextView>(R.id.title)!!
    val text: TextView = root.findViewById<TextView>(R.id.text)!!
}

/** Binding of layout/item_publish_video: the publication's video. */
class YouTubeBinding(root: View) : ViewDataBinding(root) {
    val youTubePlayerView: YouTubePlayerView? = root.findViewById(R.id.youTubePlayerView)
}

/** Binding of layout/item_publish_pdf: the pages of a PDF file. */
class PdfBinding(root: View) : ViewDataBinding(root) {
    val pdfContainer: ViewGroup = root.findViewById<ViewGroup>(R.id.pdfContainer)!!
}

/** Binding of layout/item_publish_gallery: the row of photo tiles. */
class HorizontalListBinding(root: View) : ViewDataBinding(root) {
    val list = root as RecyclerView
}

/** Binding of layout/item_publish_files: the publication's files. */
class VerticalListBinding(root: View) : ViewDataBinding(root) {
    val list = root as RecyclerView
}

/** Binding of a row that holds only its root (PlainBindingHolder). */
class PlainBinding(root: View) : ViewDataBinding(root)

/** Binding of a plain row (SimpleBindingHolder). */
class SimpleBinding(root: View) : ViewDataBinding(root)

/** Binding of a vertical list whose content view shows once loaded (VerticalRecyclerHolder). */
class VerticalRecyclerBinding(root: View, val contentView: View) : ViewDataBinding(root)
