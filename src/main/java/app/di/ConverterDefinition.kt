package app.di

import app.json.JsonConverter
import org.koin.core.scope.Scope

object ConverterDefinition : (Scope, zc.a_2) -> JsonConverter {
    override fun invoke(p1: Scope, p2: zc.a_2): JsonConverter {
        // A new converter on each call; sharing depends on how it is registered.
        return JsonConverter()
    }
}
