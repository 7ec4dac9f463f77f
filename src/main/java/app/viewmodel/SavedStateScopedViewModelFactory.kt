/*
 * Builds a ViewModel from a Koin scope and hands it the SavedStateHandle prepared by
 * AbstractSavedStateViewModelFactory. The constructor needs parameters.registryOwner and throws
 * IllegalStateException through error when it is null. initialState becomes the default saved
 * values.
 */
package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.parameter.StateDefinitionParameter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SavedStateScopedViewModelFactory<T: ViewModel>(
    val scope: Scope,
    val parameters: ViewModelParameter<T>
) : AbstractSavedStateViewModelFactory(
    parameters.registryOwner
        ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    parameters.initialState
) {


    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Resolution goes by parameters.clazz and qualifier, not by modelClass, and the result is
        // cast to the requested T.
        return scope.get(
            parameters = {
                // Hands the saved state on together with the definition's parameter values
                val definitionParameters = parameters.parameters?.invoke() ?: DefinitionParameters()
                StateDefinitionParameter(handle, definitionParameters.values)
            },
            clazz = parameters.clazz,
            qualifier = parameters.qualifier
        ) as T
    }

}
