package androidx.databinding

import android.view.View

/**
 * The app's generated binding mapper: layout id -> binding class. DataBindingUtil loads it by name.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            // e.g. R.layout.splash -> SplashActivityBinding(view)
            else -> null
        }
}
