/*
 * Shows attachment items in a RecyclerView. Each row is bound to an inflated data-binding layout,
 * and its attach and preview buttons get listeners built from the row's item and this adapter. The
 * adapter owns a mutable list that replaceFiles swaps as a whole. Edits made straight to list are
 * not drawn until the adapter is notified.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.DownloadAttachBinding
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.cubicol.android.colegiomarianosantos.R

class AttachAdapter(
    val list: MutableList<AttachRequestView> = mutableListOf(),
    val onAttachClick: (AttachRequestView) -> Unit,
    val onPreviewClick: (String?) -> Unit,
):RecyclerView.Adapter<AttachAdapter.AttachViewHolder>() {
    /**
     * list is non-null, so this is simply its size, and an empty list gives 0.
     */
    override fun getItemCount(): Int {
        if(list.isNullOrEmpty()) {
            return 0
        }
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachAdapter.AttachViewHolder {
       val binding:DownloadAttachBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context)
            ,R.layout.item_works_new,parent,false)
        return AttachViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachViewHolder, position: Int) {
        val item = list.get(position)
        // 16 is the layout's data-binding variable id for the attachment item
        holder.downloadAttachBinding.setVariable(16, item)
        holder.downloadAttachBinding.executePendingBindings()
        // Listeners are set on every bind, because a recycled holder would otherwise keep the
        // listeners of the item it showed before.
        holder.downloadAttachBinding.attachButton.setOnClickListener(OwnerClickListener(item, 3, this))
        holder.downloadAttachBinding.previewButton.setOnClickListener(CallbackClickListener(item, 3, this))
    }

    inner class AttachViewHolder(val downloadAttachBinding: DownloadAttachBinding):
        RecyclerView.ViewHolder(downloadAttachBinding.root){}

    /**
     * Refills the same list instance in place, so outside references to list stay valid.
     * notifyDataSetChanged then rebinds every visible row.
     */
    fun replaceFiles(files: List<AttachRequestView>){
        this.list.clear()
        this.list.addAll(files)
        notifyDataSetChanged()

    }

}
