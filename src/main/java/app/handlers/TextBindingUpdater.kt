package app.handlers

import pe.com.priririo.cubicol.features.ui.main.MainActivity

/**
 * Writes a non-null text into the main screen's binding.
 */
class TextBindingUpdater : Function1<String?, Unit> {
    val activity: MainActivity

    constructor(activity: MainActivity) {
        this.activity = activity
    }

    override fun invoke(p1: String?) {
        // A null title leaves the previously set title in place.
        if (p1 != null) {
            activity.viewDataBinding.setTitleText(p1)
        }
    }
}
