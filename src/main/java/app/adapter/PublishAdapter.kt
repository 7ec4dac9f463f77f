/*
 * Flattens publications into typed rows and binds each row with its own holder. Until submit runs,
 * rows is empty and the list shows nothing; getItemViewType, getItemCount and onBindViewHolder all
 * read from rows. A row's kind is its view type, so onCreateViewHolder picks both the layout and
 * the holder class from that one value. The two when blocks must stay in step, or the binding
 * casts throw ClassCastException.
 */
package app.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.priririo.cubicol.features.ui.school_timetable.MyCustomPDFViewPager
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.PublishView
import pe.cubicol.android.colegiomarianosantos.R
import ui.databinding.HorizontalListBinding
import ui.databinding.ItemBinding
import ui.databinding.PdfBinding
import ui.databinding.VerticalListBinding
import ui.databinding.YouTubeBinding
import ui.holders.AttachFilesEventHandler
import ui.holders.BindingViewHolder
import ui.holders.GalleryClickHandler
import ui.holders.HorizontalListHolder
import ui.holders.ItemBindingHolder
import ui.holders.PdfViewHolder
import ui.holders.PublishItemClickListener
import ui.holders.VerticalLayoutHolder
import ui.holders.YouTubeViewHolder

/**
 * The wall of publications: each one is a row with its title and text, then a row for its video
 * (type "video", a YouTube link), one for each PDF file, one for its photos and one for its files.
 */
class PublishAdapter(
    private val schoolUrl: String,
    private val listener: (PublishView, UploadCallback.Event) -> Unit,
    private val attachListener: (AttachFilesView) -> Unit
) : RecyclerView.Adapter<BindingViewHolder<*>>() {

    private class Row(val kind: Int, val item: ExerciseView, val file: AttachFilesView? = null)

    private val rows = ArrayList<Row>()

    /**
     * For example, a "video" item with three photos and two attachments, one with preview true,
     * gives five rows in this order: ITEM, VIDEO, PDF, GALLERY, FILES.
     */
    fun submit(items: List<ExerciseView>) {
        rows.clear()
        items.forEach { item ->
            rows.add(Row(ITEM, item))
            if (item.type == "video") rows.add(Row(VIDEO, item))
            // Only attachments whose preview is exactly true get a PDF row; a null preview counts
            // as false.
            item.attachments.filter { it.preview == true }.forEach { rows.add(Row(PDF, item, it)) }
            if (item.photos.isNotEmpty()) rows.add(Row(GALLERY, item))
            // The files row lists every attachment, so one that has a PDF row also appears here.
            if (item.attachments.isNotEmpty()) rows.add(Row(FILES, item))
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = rows[position].kind

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        val layout = when (viewType) {
            VIDEO -> R.layout.item_publish_video
            PDF -> R.layout.item_publish_pdf
            GALLERY -> R.layout.item_publish_gallery
            FILES -> R.layout.item_publish_files
            else -> R.layout.item_publish
        }
        // The !! throws if the layout does not yield a data binding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layout, parent, false)!!
        return when (viewType) {
            VIDEO -> YouTubeViewHolder(binding as YouTubeBinding)
            PDF -> PdfViewHolder(binding as PdfBinding)
            GALLERY -> HorizontalListHolder(binding as HorizontalListBinding)
            FILES -> VerticalLayoutHolder(binding as VerticalListBinding)
            else -> ItemBindingHolder(binding as ItemBinding)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val row = rows[position]
        when (holder) {
            is YouTubeViewHolder -> holder.videoId = Uri.parse(row.item.link.orEmpty()).getQueryParameter("v") ?: row.item.link.orEmpty()
            // The pager downloads the file and tells the holder, which then shows its pages.
            is PdfViewHolder -> holder.remotePDFViewPager = MyCustomPDFViewPager(holder.binding.root.context, schoolUrl + row.file?.preview_url.orEmpty(), holder)
            is HorizontalListHolder -> with(holder.binding.list) {
                // The holder's own layout manager and shared recycled pool are reused, but a new
                // gallery adapter is built on every bind.
                layoutManager = holder.layoutManager
                setRecycledViewPool(holder.recycledViewPool)
                adapter = PublishGalleryAdapter(row.item.photos, GalleryClickHandler(listener, row.item))
            }
            is VerticalLayoutHolder -> with(holder.binding.list) {
                layoutManager = holder.layoutManager
                // toMutableList gives the file adapter its own copy, so changes made there do not
                // touch the item's list. The extra lambda wraps a URL in an AttachFilesView with a
                // null first field and a preview of true, then passes it to attachListener.
                adapter = AttachFilesAdapter(row.item.attachments.toMutableList(), AttachFilesEventHandler(attachListener, listener, row.item)) { url ->
                    attachListener(AttachFilesView(null, true, url))
                }
            }
            is ItemBindingHolder -> with(holder.binding) {
                title.text = row.item.title
                text.text = row.item.text
                root.setOnClickListener(PublishItemClickListener(listener, row.item, ItemBindingHolder.VIEW_TYPE))
            }
        }
    }

    /**
     * Distinct small integers used as view types; changing one changes which layout and holder a
     * row gets.
     */
    companion object {
        const val ITEM = 0
        const val VIDEO = 1
        const val PDF = 2
        const val GALLERY = 3
        const val FILES = 4
    }
}
