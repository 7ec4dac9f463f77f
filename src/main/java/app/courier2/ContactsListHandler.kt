/*
 * Replaces both contact lists in the contacts adapter with a newly loaded list and redraws the
 * whole list. A null list leaves the adapter unchanged.
 */
package app.courier2

import android.annotation.SuppressLint

import pe.com.priririo.cubicol.features.ui.courier.ComposeReplyFragment
import pe.com.priririo.cubicol.model.CourierContactsView

class ContactsListHandler(private val fragment: ComposeReplyFragment) {
    @SuppressLint("NotifyDataSetChanged")
    operator fun invoke(it: List<CourierContactsView>?) {
        it?.let {
            // Both lists are cleared before refilling, so repeated calls never duplicate entries.
            // Afterwards contacts and allContacts hold the same items.
            fragment.myViewModel.contactsAdapter.contacts.clear()
            fragment.myViewModel.contactsAdapter.allContacts.clear()
            fragment.myViewModel.contactsAdapter.contacts.addAll(it)
            fragment.myViewModel.contactsAdapter.allContacts.addAll(it)
            fragment.myViewModel.contactsAdapter.notifyDataSetChanged()
        }
    }
}
