/*
 * Handles the read screen's popup menu. Reply and delete are handed to the fragment. Reply-all and
 * forward set fragment.option and navigate to composeReplyFragment with a Bundle describing the
 * message.
 */
package app.courier2

import android.os.Bundle
import android.view.MenuItem
import android.widget.PopupMenu
import pe.cubicol.android.colegiomarianosantos.R
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment
import pe.com.priririo.cubicol.model.CourierUserMessageView
import pe.com.priririo.cubicol.model.EmailView

class CourierReadMenuListener(private val fragment: CourierReadFragment):PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when(item!!.itemId){
            R.id.item_reply->{

                fragment.reply()
                return true
            }
            R.id.item_reply_all->{


                fragment.option = "responder-todos"

                // The reply-all list is the sender followed by each recipient's usuario, and a
                // null usuario becomes an empty entry. For example, sender a with recipients b and
                // c gives "a, b, c" through joinToString's default ", " separator.
                val replyAllList: MutableList<String> = mutableListOf<String>()
                replyAllList.add(fragment.sender)
                for (item: CourierUserMessageView in fragment.recipients) {
                    replyAllList.add(item.usuario ?: "")
                }

                fragment.navController.navigate(R.id.composeReplyFragment, Bundle().apply {
                    this.putString("BUNDLE_ID_PUB_COURIER", fragment.dataEmail.id)
                    this.putString("optionBundle", fragment.option)
                    this.putString("replyBundle", replyAllList.joinToString())
                    this.putParcelable("cMessageBundle", fragment.courierV)
                    // Only the opened email's label is carried over; every other EmailView field
                    // is blank and the flag is false.
                    this.putParcelable("EmailBundleKey", fragment.dataEmail.let {
                        EmailView("", it.label, "", "", "", "", "", "", "", "", "", "", "", "", false)
                    })
                })
                return true
            }
            R.id.item_forward->{


                fragment.option = "reenviar"
                // Forward passes no reply list, unlike reply-all.
                fragment.navController.navigate(R.id.composeReplyFragment, Bundle().apply {
                    this.putString("BUNDLE_ID_PUB_COURIER", fragment.dataEmail.id)
                    this.putString("optionBundle", fragment.option)
                    this.putParcelable("cMessageBundle", fragment.courierV)
                })
                return true
            }
            R.id.item_delete2->{


                fragment.deleteMessage()
                return true
            }
        }
        // Ids not matched above are still reported as handled.
        return true
    }

}
