/*
 * Provides a base for activities that use data binding: a subclass gives the layout id, the
 * binding variable id and a view model. onCreate inflates the layout, binds the view model into
 * that variable, then wires two view model streams. The isLoading LiveData shows or dismisses a
 * LoadingDialog, and each true value on tokenExpired calls the subclass's validateExpired. The
 * binding can only be used after onCreate has run setContentView.
 */
package pe.com.priririo.cubicol.features.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import loading.LoadingDialog

abstract class BaseActivity<T : ViewDataBinding,ViewModelType : BaseViewModel<*>> : AppCompatActivity() {

    /**
     * Set in onCreate, so reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewDataBinding: T
    abstract val myViewModel: ViewModelType
    /**
     * Generated data binding variable id that receives myViewModel in the layout.
     */
    abstract val getBindingVariable : Int
    abstract val getLayoutId : Int

    abstract fun validateExpired()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (myViewModel.equals(null)) throw Exception("View Model must not be null.")
        viewDataBinding = DataBindingUtil.setContentView(this, getLayoutId)
        viewDataBinding.run {
            setVariable(getBindingVariable, myViewModel)
            // With the activity as lifecycle owner, LiveData bound in the layout updates the
            // views. executePendingBindings then applies the first values at once instead of on
            // the next frame.
            lifecycleOwner = this@BaseActivity
            executePendingBindings()
        }

        showLoadingDialog()
        detectedToken()
    }

    private var myDialog: LoadingDialog? = null



    // Lets the subclass react whenever the view model reports an expired token.
    private fun detectedToken(){
        // launchWhenStarted suspends collection while the activity is below STARTED, so
        // validateExpired is not called while it is stopped. False values are ignored.
        lifecycleScope.launchWhenStarted {
            myViewModel.tokenExpired
                .collectLatest { result ->
                    if (result) {
                        validateExpired()
                    }
                }
        }
    }


    private fun showLoadingDialog() {
        // A loading dialog restored with a recreated activity is the one to dismiss.
        myDialog = supportFragmentManager.findFragmentByTag("loading") as? LoadingDialog ?: LoadingDialog()
        // The observer is tied to the activity and is removed on destroy. A true value shows the
        // dialog under the tag "loading" only if it is not yet added, a false value dismisses it,
        // and any exception from either call is swallowed.
        myViewModel.isLoading.observe(
            this,
            Observer<Boolean> { loading ->
                try {
                    if (loading) {
                        myDialog?.let {
                            if (!it.isAdded) {
                                it.show(supportFragmentManager, "loading")
                            }
                        }
                    }
                    if (!loading) {
                        myDialog?.dismiss()
                    }
                } catch (ex: Exception) {}
            }
        )
    }



}
