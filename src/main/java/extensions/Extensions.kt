/*
 * Exposes viewModelScope and the AndroidX bundleOf as ordinary functions on one object, passing
 * arguments straight through.
 */
package extensions

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

object Extensions {
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
