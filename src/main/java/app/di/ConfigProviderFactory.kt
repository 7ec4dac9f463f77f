/*
 * Creates a ConfigProvider and passes it the secure dependency, which the Koin scope resolves from
 * the constructor parameter's type.
 */
package app.di

import app.config.ConfigProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfigProviderFactory: (Scope, DefinitionParameters) -> Any {
    override operator fun invoke(scope: Scope, params: DefinitionParameters): Any {
        return ConfigProvider(
             secure = scope.get(),
        )
    }
}
