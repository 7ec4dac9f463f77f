/*
 * Binds each push notification to a row through data binding and gives the row a click listener
 * that carries this adapter and the notification. items is fixed at construction and the adapter
 * never changes it, so getItemCount always returns the size of that list.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import pe.com.priririo.cubicol.model.PushData
import pe.cubicol.android.colegiomarianosantos.R

import databinding.NotificationItemBinding

/**
 * Shows a fixed list of push notifications. Clicks are routed through CallbackClickListener with
 * code 4, with this adapter as owner.
 */
class NotificationAdapter(val items: List<PushData>, val onClick: (PushData) -> Unit) : RecyclerView.Adapter<NotificationAdapter.NotificationHolder>() {

    override fun onBindViewHolder(holder: NotificationHolder, p: Int) {
        val data = items[p]
        holder.binding.apply {
            // 60 is the binding variable id that the notification layout reads;
            // executePendingBindings applies it before the row is drawn.
            setVariable(60, data)
            executePendingBindings()
            root.setOnClickListener(CallbackClickListener(this@NotificationAdapter,  4, data))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, p: Int): NotificationHolder {
        val binding =
            DataBindingUtil.inflate<NotificationItemBinding>(LayoutInflater.from(parent.context), R.layout.item_notification, parent, false)

        return NotificationHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class NotificationHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
