package app.di

import app.json.JsonSerializer
import org.koin.core.scope.Scope

object SerializerDefinition : (Scope, zc.a_2) -> JsonSerializer {
    override fun invoke(p1: Scope, p2: zc.a_2): JsonSerializer {
        // A new serializer on each call; sharing depends on how it is registered.
        return JsonSerializer()
    }
}
