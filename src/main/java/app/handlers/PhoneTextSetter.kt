package app.handlers

import databinding.MainBinding
import pe.com.priririo.cubicol.features.ui.main.MainActivity

/**
 * Throws ClassCastException if the activity's binding is not a MainBinding.
 */
class PhoneTextSetter(private val activity: MainActivity) : Function1<String, Unit> {
    override fun invoke(text: String): Unit {
        (activity.viewDataBinding as MainBinding).header.phoneText.text = text
    }
}
