/*
 * ViewModelProvider.Factory that fetches the ViewModel from a Koin scope using the definition's
 * clazz, qualifier and parameters, with no saved state. It does not consult modelClass.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.core.scope.Scope

class ScopedViewModelFactory<T: ViewModel>(
    val scope: Scope,
    val parameters: ViewModelParameter<T>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = scope.get(
        parameters = parameters.parameters,
        clazz = parameters.clazz,
        qualifier = parameters.qualifier
    ) as T

}
