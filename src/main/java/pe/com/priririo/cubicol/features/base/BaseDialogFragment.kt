/*
 * Provides a base for dialog fragments that use data binding, with the same contract: a layout id,
 * a binding variable id and a view model. onCreateView asks for a window without a title, inflates
 * and binds the layout, and starts observing isLoading. onViewCreated then attaches the view
 * lifecycle and calls onFragmentViewReady. While loading, the LoadingDialog is removed from the
 * activity's fragment manager and shown again under the tag "loading", and it is dismissed when
 * loading ends.
 */
package pe.com.priririo.cubicol.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import loading.LoadingDialog

abstract class BaseDialogFragment<T : ViewDataBinding, V : BaseViewModel<*>> : DialogFragment() {

    abstract val myViewModel: V
    abstract val getBindingVariable : Int
    abstract val getLayoutId : Int

    lateinit var binding : T
    private lateinit var rootView: View


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Android requires requestFeature before the window's content is set, which is why it runs
        // first. dialog is null when the fragment is not shown as a dialog.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)


        binding = DataBindingUtil.inflate(inflater,getLayoutId, container, false)
        rootView = binding.root
        binding.run {
            setVariable(getBindingVariable, myViewModel)
        }
        showLoadingDialog()
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (myViewModel == null) throw Exception("View Model must not be null.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to viewLifecycleOwner stops bound LiveData from updating a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        // Subclass setup runs for every new view, also one restored from a saved state.
        onFragmentViewReady(view)
    }

    abstract fun onFragmentViewReady(view: View)

    private var myDialog: LoadingDialog? = null

    private fun showLoadingDialog() {
        myDialog = LoadingDialog()
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed.
        myViewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer<Boolean> { loading ->
                try {
                    if (loading) {
                        myDialog?.let {
                            // Drop any stale instance of the loading dialog before showing it
                            requireActivity().supportFragmentManager
                                .beginTransaction()
                                .remove(it)
                                .commitNow();
                            // After the synchronous commitNow the dialog is no longer added, so
                            // this check passes and show adds it again.
                            if (!it.isAdded) {
                                it.show(requireActivity().supportFragmentManager, "loading")
                            } else {
                                requireActivity().supportFragmentManager
                                    .beginTransaction()
                                    .remove(it)
                                    .commitNow();

                            }
                        }
                    }
                    // Any exception thrown by remove, show or dismiss is caught and ignored.
                    if (!loading) {
                        myDialog?.dismiss()
                    }
                } catch (ex: Exception) {}
            }
        )
    }

    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

}
