/*
 * Shows courier contacts in a RecyclerView and narrows them by name through an Android Filter.
 * contacts is the list on screen and allContacts is the pool that filtering searches. Each filter
 * pass replaces contacts with a new list built from allContacts and then redraws every row. Row
 * clicks go through OwnerClickListener with kind 0 and this adapter as owner, which casts it back
 * and calls onClick with the row's contact.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import pe.com.priririo.cubicol.model.CourierContactsView
import pe.cubicol.android.colegiomarianosantos.R

import databinding.AutocompleteItemBinding

class CourierContactsAdapter(
    var contacts: MutableList<CourierContactsView>,
    val allContacts: MutableList<CourierContactsView> = ArrayList(),
    val onClick: (CourierContactsView) -> Unit
) :
    RecyclerView.Adapter<CourierContactsAdapter.ContactHolder>(),
    Filterable {
    override fun onBindViewHolder(holder: ContactHolder, p: Int) {
        val data = contacts[p]
        holder.binding.apply {
            // 39 is the binding variable id that the item layout reads the contact from;
            // executePendingBindings applies it before the row is drawn rather than on a later
            // frame.
            setVariable(39, data)
            executePendingBindings()

            root.setOnClickListener(OwnerClickListener(this@CourierContactsAdapter, 0, data))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, p: Int): ContactHolder {
        val binding =
            DataBindingUtil.inflate<AutocompleteItemBinding>(LayoutInflater.from(parent.context), R.layout.item_custom_autocomplete, parent, false)

        return ContactHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return contacts.size
    }

    override fun getFilter(): Filter {
        // Each call builds a fresh filter with its own FilterResults instance, which that filter
        // reuses on every pass.
        return ContactsFilter()
    }


    class ContactHolder(val binding: AutocompleteItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class ContactsFilter() : Filter() {
        private val results = FilterResults()
        override fun performFiltering(constraint: CharSequence?): FilterResults {

            // A null or empty constraint restores the whole pool. Otherwise matching is a
            // case-insensitive substring test on name: constraint "AN" becomes "an", which keeps a
            // contact named "Grand Office" and drops one named "Post".
            if (constraint != null && constraint.isNotEmpty() ) {


                val filterPattern = constraint.toString().lowercase()
                val filteredContacts = mutableListOf<CourierContactsView>()

                // Filtering always searches allContacts, never the currently shown contacts, so
                // narrowing a query never loses entries that an earlier query hid.
                for (contact in allContacts) {

                    if (contact.name.lowercase().contains(filterPattern)) {
                        filteredContacts.add(contact)
                    }
                }
                results.count = filteredContacts.size
                results.values = filteredContacts
            } else {
                results.count = allContacts.size
                // The pool is copied, so later changes to contacts do not touch allContacts.
                results.values = ArrayList(allContacts)
            }

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // reads the shared results instance filled by performFiltering
            contacts = this.results.values as MutableList<CourierContactsView>
            notifyDataSetChanged()
        }
    }
}
