/*
 * Provides a base for bottom sheets that use data binding, with the same contract as the activity
 * base: a layout id, a binding variable id and a view model. onCreateView inflates the layout and
 * binds the view model. onViewCreated then attaches the view lifecycle, passes the view to
 * onFragmentViewReady and starts observing isLoading, which shows or dismisses a LoadingDialog on
 * the host activity's fragment manager. showToast needs the fragment to be attached to a context.
 */
package pe.com.priririo.cubicol.features.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import loading.LoadingDialog

abstract class BaseBottomSheet<T : ViewDataBinding, V : BaseViewModel<*>> : BottomSheetDialogFragment() {

    abstract val myViewModel: V
    abstract val getBindingVariable : Int
    abstract val getLayoutId : Int

    lateinit var binding : T
    private lateinit var rootView: View



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId, container, false)
        rootView = binding.root
        binding.run {
            setVariable(getBindingVariable, myViewModel)
        }
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (myViewModel == null) throw Exception("View Model must not be null.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using viewLifecycleOwner instead of the fragment stops bound LiveData from updating once
        // the view is destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        // Subclass setup runs for every new view, also one restored from a saved state.
        onFragmentViewReady(view)
        showLoadingDialog()
    }

    abstract fun onFragmentViewReady(view: View)

    private var myDialog: LoadingDialog? = null

    private fun showLoadingDialog() {
        // Each new view gets its own dialog instance, and the dismiss below acts only on that
        // instance.
        myDialog = LoadingDialog()
        myViewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer<Boolean> { loading ->
                try {
                    if (loading) {
                        myDialog?.let {
                            if (!it.isAdded) {
                                // The dialog goes on the activity's fragment manager rather than
                                // childFragmentManager, so it is a sibling of this sheet and not a
                                // child of it.
                                it.show(requireActivity().supportFragmentManager, "loading")
                            }
                        }
                    }
                    if (!loading) {
                        myDialog?.dismiss()
                    }
                } catch (ex: Exception) {
                }
            }
        )
    }

    fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /** The value observed (ActionObserver kind 0) reaches its action only when there is one. */
        fun dispatchToObserver(value: Any?, action: (Any?) -> Unit) {
            if (value != null) action(value)
        }
    }
}
