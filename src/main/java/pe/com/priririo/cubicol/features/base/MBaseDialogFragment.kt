/*
 * Serves as a base for full-screen dialog fragments that inflate a data-binding layout named by
 * the subclass and bind a view model into it. The order of steps follows the fragment lifecycle.
 * onCreate caches viewModel into boundViewModel. onCreateView removes the title, sets the
 * animation, inflates the layout and sets the binding variable. onViewCreated attaches the view
 * lifecycle owner and flushes pending bindings. onStart gives the window a translucent background
 * and stretches it to match its parent.
 */
package pe.com.priririo.cubicol.features.base

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import pe.cubicol.android.colegiomarianosantos.R

abstract class MBaseDialogFragment<T : ViewDataBinding, V : BaseViewModel<*>> :
	DialogFragment() {

	/**
	 * Throws if read before onCreateView has assigned it.
	 */
	lateinit var viewDataBinding: T

	private lateinit var rootView: View

	private var boundViewModel: V? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		dialog?.apply {
			// Window features must be requested before content is added, so this step comes before
			// the layout is inflated.
			window?.requestFeature(Window.FEATURE_NO_TITLE)
			window?.attributes?.windowAnimations = R.style.DialogAnimation
		}

		viewDataBinding = DataBindingUtil.inflate<T>(
			inflater,
			layoutId,
			container,
			false
		).apply {
			rootView = root
			// boundViewModel was set in onCreate, which runs before onCreateView.
			setVariable(bindingVariable, boundViewModel)
		}

		return rootView
	}

	abstract val bindingVariable: Int

	abstract val viewModel: V

	@get:LayoutRes
	abstract val layoutId: Int

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Reads the abstract viewModel only once per instance; later calls keep the cached value.
		if (boundViewModel == null) boundViewModel = viewModel
	}
	override fun onStart() {
		super.onStart()
		// The !! operators throw if the dialog has no window or the fragment is not attached to a
		// context.
		dialog?.window!!.setBackgroundDrawable(
			ColorDrawable(ContextCompat.getColor(context!!,
			R.color.white_transparent)))
		dialog?.window?.setLayout(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewDataBinding.apply {
			// Lets LiveData bound in the layout update the views and stop when the view lifecycle
			// ends.
			lifecycleOwner = viewLifecycleOwner
			executePendingBindings()
		}
	}

}
