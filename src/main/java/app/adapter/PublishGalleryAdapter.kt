/*
 * Shows at most the first four photos of a publication as a small grid. The first cell carries the
 * total photo count, and the fourth cell carries a "more" overlay. A tap on a photo calls onClick
 * with the cell's position, through GalleryItemClickListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.PublishGalleryItemBinding
import pe.com.priririo.cubicol.model.PublishesView
import pe.cubicol.android.colegiomarianosantos.R

class PublishGalleryAdapter(
    private val list: List<PublishesView>,
    val onClick: (Int) -> Unit,
) :
    RecyclerView.Adapter<PublishGalleryAdapter.PublishViewHolder>() {


    inner class PublishViewHolder(val itemsBinding: PublishGalleryItemBinding) :
        RecyclerView.ViewHolder(itemsBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublishViewHolder {
        return PublishViewHolder(
            DataBindingUtil.inflate<PublishGalleryItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_publish_gallery_inner,
                parent,
                false
            )!!
        )
    }

    // At most four photos are shown
    override fun getItemCount(): Int {
        // This equals the smaller of size and 4: 7 photos give 4, 3 give 3, and an empty list
        // gives 0.
        return if (list.isNotEmpty() && list.size > 4) {
            4
        } else if (list.isNotEmpty() && list.size <= 4)
            list.size
        else
            0
    }

    override fun onBindViewHolder(holder: PublishViewHolder, position: Int) {
        val publish = list[position]

        holder.itemsBinding.apply {
            setVariable(47, publish)
            executePendingBindings()

            // This is the total, not the number shown; for 7 photos every cell gets "7 fotos", but
            // only cell 0 shows it.
            photoCountText.text="${list.size} fotos"

            // Visibility is set both ways on every bind, because a recycled holder keeps whatever
            // it was given last.
            if(position > 0)
                countContainer.visibility = View.GONE

            if (position == 0)
                countContainer.visibility = View.VISIBLE
            // The overlay appears on cell 3 whenever that cell exists, even when there are exactly
            // four photos.
            if (position == 3)
                moreOverlay.visibility = View.VISIBLE
            else
                moreOverlay.visibility = View.GONE

            photoContainer.apply {
                // The position is captured at bind time and passed to onClick when the photo is
                // tapped.
                setOnClickListener(GalleryItemClickListener(this@PublishGalleryAdapter,position))
            }

        }

    }

}
