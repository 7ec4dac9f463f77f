/*
 * Koin definition returning a new JsonConverter each time it runs; it resolves nothing and ignores
 * its parameters.
 */
package app.di

import app.json.JsonConverter
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ConverterDefinition : (Scope, DefinitionParameters) -> JsonConverter {
    override fun invoke(p1: Scope, p2: DefinitionParameters): JsonConverter {
        return JsonConverter()
    }
}
