/*
 * Puts the given string into the company text view of the main activity's header.
 */
package app.handlers

import pe.com.priririo.cubicol.features.ui.main.MainActivity

class CompanyTextSetter(private val activity: MainActivity) : Function1<String, Unit> {
    override fun invoke(text: String): Unit {
        activity.viewDataBinding.header.companyText.text = text
    }
}
