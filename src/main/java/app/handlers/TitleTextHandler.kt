/*
 * Writes each received title into the toolbar title view, and passes a null title on unchanged.
 */
package app.handlers

import pe.com.priririo.cubicol.features.ui.main.MainActivity

/**
 * Handles tvTitle text updates.
 */
class TitleTextHandler(
    private val activity: MainActivity
) : (String?) -> Unit {

    override fun invoke(title: String?) {
        activity.viewDataBinding.toolbar.tvTitle.text = title
    }
}
