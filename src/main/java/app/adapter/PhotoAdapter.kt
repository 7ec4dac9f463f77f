/*
 * Shows published photos in a RecyclerView, binding each item to an inflated data-binding layout.
 * A tap on a row is handled by a PhotoClickListener built from this adapter and the row position.
 * The adapter exposes onClick, which takes an index and a list of publishes, and keeps the list
 * exactly as it was given.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemPhotoBinding
import pe.com.priririo.cubicol.model.PublishesView
import pe.cubicol.android.colegiomarianosantos.R

class PhotoAdapter(val list: List<PublishesView>,
                   val onClick: (Int, List<PublishesView>)-> Unit
) :
    RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    /**
     * Each row gets its own view type, so holders are never shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        if(list.isNullOrEmpty()){
            return 0
        }
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding:ItemPhotoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context)
            ,R.layout.item_photo,parent,false)
        return PhotoViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val item = list.get(position)
        // 59 is the layout's data-binding variable id for the photo item
        holder.itemBinding.setVariable(59, item)
        holder.itemBinding.executePendingBindings()
        // The listener receives the position fixed at this bind rather than the item, so what
        // reaches it is an index into list.
        holder.itemBinding.root.setOnClickListener(PhotoClickListener(this, position))
    }

    inner class PhotoViewHolder(val itemBinding: ItemPhotoBinding) :
    RecyclerView.ViewHolder(itemBinding.root){}



}
