/*
 * Lists the push notifications stored on the device. Each emitted list replaces the adapter and
 * toggles the empty view. A tap opens a dialog whose delete button hands the push to the view
 * model.
 */
package pe.com.priririo.cubicol.features.ui.notification

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.NotificationAdapter
import databinding.FragmentNotificationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.cubicol.android.colegiomarianosantos.R

/** The push notifications received on the device; a tap shows one, which can be deleted. */
class NotificationFragment : BaseFragment<FragmentNotificationBinding, NotificationViewModel>() {
    override val myViewModel: NotificationViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_notification
    override val getBindingVariable = 94

    override fun onFragmentViewReady(view: View) {
        // The list is vertical; its adapter is set only when pushes emits.
        viewDataBinding.pushList.layoutManager = LinearLayoutManager(requireContext())
        myViewModel.pushes.observe(viewLifecycleOwner) { pushes ->
            viewDataBinding.emptyView.visibility = if (pushes.isEmpty()) View.VISIBLE else View.GONE
            // A new adapter is built for every emission; the close button passes a null listener,
            // so it only dismisses the dialog.
            viewDataBinding.pushList.adapter = NotificationAdapter(pushes) { push ->
                AlertDialog.Builder(requireContext())
                    .setTitle(push.title)
                    .setMessage(push.message)
                    .setPositiveButton(R.string.push_close, null)
                    .setNegativeButton(R.string.push_delete) { _, _ -> myViewModel.delete(push) }
                    .show()
            }
        }
    }
}
