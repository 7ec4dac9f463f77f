/*
 * Koin definition that returns a new JsonSerializer each time it runs, needing nothing from scope
 * or parameters.
 */
package app.di

import app.json.JsonSerializer
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object SerializerDefinition : (Scope, DefinitionParameters) -> JsonSerializer {
    override fun invoke(p1: Scope, p2: DefinitionParameters): JsonSerializer {
        return JsonSerializer()
    }
}
