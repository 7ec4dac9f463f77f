/*
 * Puts the given string into the phone text view of the main activity's header.
 */
package app.handlers

import pe.com.priririo.cubicol.features.ui.main.MainActivity

class PhoneTextSetter(private val activity: MainActivity) : Function1<String, Unit> {
    override fun invoke(text: String): Unit {
        activity.viewDataBinding.header.phoneText.text = text
    }
}
