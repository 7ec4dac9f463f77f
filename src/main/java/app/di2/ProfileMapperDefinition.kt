/*
 * Koin definition for ProfileMapper that builds ProfileMapperImpl around the SecureStorage bound
 * in the same container, so that binding must exist.
 */
package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import preferences.SecureStorage
import profile.mapping.ProfileMapper
import profile.mapping.ProfileMapperImpl

object ProfileMapperDefinition : (Scope, DefinitionParameters) -> ProfileMapper {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProfileMapper =
        ProfileMapperImpl(scope.get<SecureStorage>())
}
