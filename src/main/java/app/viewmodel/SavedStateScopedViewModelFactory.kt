package app.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import definition.DefinitionParameters
import scope.Scope
import state.StateParameters
import viewmodel.ViewModelParameters

/**
 * Building this factory throws IllegalStateException at once when parameters.registryOwner is
 * null.
 */
class SavedStateScopedViewModelFactory<T: ViewModel>(
    val scope: Scope,
    val parameters: ViewModelParameters<T>
) : AbstractSavedStateViewModelFactory(
    parameters.registryOwner
        ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    parameters.defaultArgs
) {


    /**
     * key and modelClass are unused; the class and qualifier come from the stored parameters.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return scope.get(
            {
                // Hands the saved state on together with the definition's parameter values
                val definitionParameters = parameters.parameters?.invoke() ?: DefinitionParameters()
                // With no parameters supplied, an empty DefinitionParameters leaves only the
                // handle in the result.
                StateParameters(handle, definitionParameters.values)
            },
            parameters.modelClass,
            parameters.qualifier
        ) as T
    }

}
