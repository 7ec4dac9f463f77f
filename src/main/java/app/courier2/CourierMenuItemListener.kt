/*
 * Acts on a popup-menu choice for the email at position. Delete moves the email through the view
 * model and drops it from the adapter. Mark-unread clears its read flag, and select hands the
 * position to the fragment.
 */
package app.courier2

import android.view.MenuItem
import android.widget.PopupMenu
import pe.cubicol.android.colegiomarianosantos.R
import pe.com.priririo.cubicol.domain.entity.courier.move.CourierMoveMessageRequest
import pe.com.priririo.cubicol.features.ui.courier.CourierFragment
import pe.com.priririo.cubicol.model.EmailView

class CourierMenuItemListener(private val fragment:CourierFragment,
                              private val position:Int,
                              private val email:EmailView): PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {

        // item is asserted non-null, and ids not listed here fall through and are still reported
        // as handled.
        when(item!!.itemId){
            R.id.item_delete->{
                val requestMoveMessage = CourierMoveMessageRequest(email.id ?: "")
                // This move sends its own request only: the list is emptied once it is sent.
                fragment.messagesToMove.add(requestMoveMessage)
                fragment.myViewModel.moveMessages(email.label ?: "", fragment.messagesToMove.toList())
                fragment.messagesToMove.clear()
                // position must still index this email in the adapter's list, because the row is
                // removed by index rather than by id.
                fragment.myViewModel.adapter.emails.removeAt(position)
                fragment.myViewModel.adapter.selectedPosition = -1
                fragment.myViewModel.adapter.notifyDataSetChanged()
            }
            R.id.item_mark_unread->{


                fragment.myViewModel.adapter.emails.get(position).read = null
                fragment.myViewModel.adapter.notifyDataSetChanged()

            }
            R.id.item_select->{


                fragment.selectItem(position)

            }
        }

        return true
    }


}
