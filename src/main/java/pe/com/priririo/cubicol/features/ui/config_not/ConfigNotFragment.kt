/*
 * Binds the notification settings screen to ConfigNotViewModel. The view model's adapter fills the
 * list, and its live data set the name, the status text, the tint and error toasts. A switch
 * change comes back through onStatusChanged. The observers are attached before the three loads
 * run, so the first values the loads post reach the view.
 */
package pe.com.priririo.cubicol.features.ui.config_not

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.notification.BackPressCallback
import app.config.notification.ConfigNotNavigator
import app.config.notification.ConfigNotViewModel
import app.config.notification.NotifyListCallback
import app.config.notification.TintColorCallback
import databinding.FragmentConfigNotificationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.cubicol.android.colegiomarianosantos.R

/** The kinds of notification the user receives; a switch changes one at the server and its topic on the device. */
class ConfigNotFragment : BaseFragment<FragmentConfigNotificationBinding, ConfigNotViewModel>(), ConfigNotNavigator {
    override val myViewModel: ConfigNotViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_config_notification
    override val getBindingVariable = 94

    lateinit var navController: NavController

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        myViewModel.navigator = this
        // Tied to viewLifecycleOwner, the back callback is removed with the view, so a recreated
        // view does not stack a second one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressCallback(this))
        viewDataBinding.types.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.types.adapter = myViewModel.adapter
        with(myViewModel) {
            notificationTypeFlow.observe(viewLifecycleOwner, NotifyListCallback(this@ConfigNotFragment))
            colorLiveData.observe(viewLifecycleOwner, TintColorCallback(this@ConfigNotFragment))
            nameLiveData.observe(viewLifecycleOwner) { viewDataBinding.nameText.text = it }
            statusLiveData.observe(viewLifecycleOwner) { viewDataBinding.typeText.text = it }
            errorMutable.observe(viewLifecycleOwner) { showToast(it) }
            loadSecureValues()
            setColor()
            loadNotificationTypes()
        }
    }

    /**
     * Status "1" means on. The changed type is sent both alone and as a one-element list, and the
     * topic call gets true only for "1". For example, ("A", "0") saves A as off and passes false
     * for topic A.
     */
    override fun onStatusChanged(type: String, status: String) {
        myViewModel.updateNotificationState(type, status, arrayListOf(type))
        myViewModel.subscribeTopic(type, status == "1")
    }
}
