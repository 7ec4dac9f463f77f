package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import preferences.SecureStorage
import settings.mapping.SettingsMapper
import settings.mapping.SettingsMapperImpl

object SettingsMapperDefinition : (Scope, DefinitionParameters) -> SettingsMapper {

    /**
     * Like ProfileMapperDefinition, this mapper needs SecureStorage bound in the same container.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsMapper =
        SettingsMapperImpl(
            scope.get<SecureStorage>()
        )
}
