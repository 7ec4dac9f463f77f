/*
 * Base fragment that inflates a data-binding layout, binds the subclass's view model to it, and
 * turns the view model's loading, failure and network-message streams into UI. onCreateView
 * inflates and binds, and onViewCreated then sets the binding's lifecycle owner, reuses or creates
 * the loading dialog, calls the subclass hook, and starts observing isLoading. While the fragment
 * is started, failure messages open a non-cancelable dialog and generic network messages show a
 * toast.
 */
package pe.com.priririo.cubicol.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import loading.LoadingDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dialogs.DialogHelper

abstract class BaseFragment<T : ViewDataBinding, ViewModelType : BaseViewModel<*>> :
    Fragment() {

    lateinit var viewDataBinding: T
    private var myDialog: LoadingDialog? = null

    private lateinit var rootView: View

    abstract val getLayoutId: Int
    abstract val getBindingVariable: Int

    abstract val myViewModel: ViewModelType
    abstract fun onFragmentViewReady(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // myViewModel is read here, before any view exists, so subclasses must have it ready by
        // onCreate.
        if (myViewModel == null)
            throw Exception("View Model must not be null.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // attachToParent is false because the fragment manager attaches the returned view itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId, container, false)
        rootView = viewDataBinding.root
        viewDataBinding.setVariable(getBindingVariable, myViewModel)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner stops LiveData bindings when the view is destroyed, even
        // if the fragment instance lives on.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // Applies the bound values now instead of on the next frame, so the subclass hook sees a
        // filled view.
        viewDataBinding.executePendingBindings()

        // A loading dialog restored with the fragment is the one to dismiss.
        myDialog = childFragmentManager.findFragmentByTag("loading") as? LoadingDialog ?: LoadingDialog()

        // Runs for every new view, also one recreated from a saved state, which has none of the
        // setup of the view before it.
        onFragmentViewReady(view = view)

        showLoadingDialog()

        viewLifecycleOwner.lifecycleScope.launch {
            // The block runs only while the fragment's lifecycle is at least STARTED and is
            // suspended below that.
            lifecycle.whenStarted {
                // Each collector gets its own coroutine because collectLatest never returns, so a
                // second collector in the same coroutine would never start.
                launch {
                    myViewModel.msgFailure.collectLatest { msg ->
                        val dialog = DialogHelper.createDialog(
                            title = "",
                            message = msg,
                            onlyAcceptOption = true
                        )
                        {
                        }
                        // Not cancelable, so the dialog can only be closed through its accept
                        // option.
                        dialog.isCancelable = false
                        dialog.show(
                            childFragmentManager,
                            "TAG_SESSION_EXPIRED.cubicol.features.dialog.sessionExpired"
                        )
                    }
                }
                launch {
                    myViewModel.msgGenericNetwork.collectLatest { msg ->
                        showToast(msg = msg)
                    }
                }
            }
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    private fun showLoadingDialog() {
        myViewModel.isLoading.observe(
            viewLifecycleOwner, Observer { loading ->
                try {
                    if(loading) {
                        myDialog?.let {
                            // The isAdded check stops a repeated true from showing the loading
                            // dialog twice; the one already showing stays.
                            if (!it.isAdded) it.show(
                                childFragmentManager,
                                "loading")
                        }
                    } else if(!loading) myDialog?.dismiss()
                } catch (_: Exception) {
                }
            }
        )
    }

    fun addFragment(
        layout: Int, fragment: Fragment,
        parent: Boolean = false) {
        // With parent true, the transaction runs on the activity's manager, so layout must be in
        // the activity; otherwise it runs on the manager holding this fragment. If either is null,
        // nothing is added.
        val transaction: FragmentTransaction? = if (parent)
            activity?.supportFragmentManager?.beginTransaction()
        else
            fragmentManager?.beginTransaction()

        transaction?.add(layout, fragment, null)
        // The add goes on the back stack, so Back removes the added fragment.
        transaction?.addToBackStack(null)
        transaction?.commit()
    }

    companion object {
        /** The loading state observed (ActionObserver kind 1) reaches its action only when there is one. */
        fun dispatchLoadingChange(value: Any?, action: (Any?) -> Unit) {
            // A null value never reaches action.
            if (value != null) action(value)
        }
    }
}
