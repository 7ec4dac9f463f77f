package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import scope.Scope
import viewmodel.ViewModelParameters

class ScopedViewModelFactory<T: ViewModel>(
    val scope: Scope,
    val parameters: ViewModelParameters<T>
) : ViewModelProvider.Factory {
    /**
     * Ignores modelClass: the instance comes from the scope using the stored parameters, and the
     * unchecked cast assumes it matches the caller's type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = scope.get(
        parameters.parameters,
        parameters.modelClass,
        parameters.qualifier
    ) as T

}
