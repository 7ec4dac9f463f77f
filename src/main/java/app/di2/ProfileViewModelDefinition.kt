/*
 * Supplies a ProfileViewModel whose only dependency, SecureStorage, is resolved from the Koin
 * scope when invoked; the parameters are unused.
 */
package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import preferences.SecureStorage
import profile.ProfileViewModel

object ProfileViewModelDefinition : (Scope, DefinitionParameters) -> ProfileViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileViewModel =
        ProfileViewModel(
            scope.get<SecureStorage>()
        )
}
