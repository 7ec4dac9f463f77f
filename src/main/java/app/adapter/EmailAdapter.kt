/*
 * Lists messages in a RecyclerView and styles each row by its read flag and border colour. It
 * tracks multi-selection in checkedPositions, keyed by adapter position. Row clicks, long presses
 * and the menu button are wired through EmailClickListener and EmailLongClickListener. Rows read
 * checkedPositions only while binding, so whoever changes it must notify the adapter before the
 * screen shows the change.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import binding.EmailBinding
import pe.com.priririo.cubicol.model.EmailView
import pe.cubicol.android.colegiomarianosantos.R

class EmailAdapter(
    val emails: MutableList<EmailView>,
    val onItemClick:     (EmailView, Int) -> Unit,
    val onLongItemClick: (EmailView, Int) -> Unit,
    val onMenuClick:     (EmailView, Int, View) -> Unit
) : RecyclerView.Adapter<EmailAdapter.EmailViewHolder>() {

    class EmailViewHolder(val binding: EmailBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Selección múltiple
    val checkedPositions = android.util.SparseBooleanArray()

    /**
     * Reset to NO_POSITION whenever the row at that position is bound, whether or not the row is
     * checked.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemId(position: Int) = position.toLong()
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
        val binding = DataBindingUtil.inflate<EmailBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_email, parent, false
        )
        return EmailViewHolder(binding)
    }

    override fun getItemCount() = emails.size

    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
        val email = emails[position]

        with(holder.binding) {
            setVariable(42, email)
            executePendingBindings()

            // The border colour is applied first and then replaced by white for read messages.
            val borderColor = Color.parseColor(email.borderColor)
            avatarImage.setBorderColor(borderColor)

            // read equal to "S" in any case counts as read and gets a white background and a white
            // border. Any other value, null included, gets the #F8F9FC background and keeps
            // borderColor.
            if (email.read.equals("S", true)) {
                itemContainer.setBackgroundColor(Color.parseColor("#FFFFFF"))
                avatarImage.setBorderColor(Color.parseColor("#FFFFFF"))
            } else {
                itemContainer.setBackgroundColor(Color.parseColor("#F8F9FC"))
            }

            // Selección múltiple
            val isChecked = checkedPositions.get(position, false)
            root.isActivated = isChecked
            // Click item
            root.setOnClickListener(EmailClickListener(email,this@EmailAdapter,position))
            root.setOnLongClickListener(EmailLongClickListener(this@EmailAdapter,email,position))

            // Botón
            val clickListener = EmailClickListener(this@EmailAdapter, email, position)
            menuButton.setOnClickListener(clickListener)

            val isPositionSelected = checkedPositions.get(position, false)
            if (isPositionSelected) {
                selectedIndicator.visibility = android.view.View.VISIBLE
                if (selectedPosition == position) {
                    selectedPosition = RecyclerView.NO_POSITION
                }
            } else {
                selectedIndicator.visibility = android.view.View.GONE
                if (selectedPosition == position) {
                    selectedPosition = RecyclerView.NO_POSITION
                }
            }

            val context = root.context
        }
    }
}
