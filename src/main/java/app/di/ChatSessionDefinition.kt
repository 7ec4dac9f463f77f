package app.di

import app.network.endpoints.EditHomeworkEndPoints
import app.repository.ChatSessionImpl
import app.settings.ChatSettings
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ChatSessionDefinition : (Scope, DefinitionParameters) -> ChatSessionImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChatSessionImpl {
        // Both casts fix the types resolved; a missing registration fails on first injection.
        return ChatSessionImpl(p1.get<EditHomeworkEndPoints>(), p1.get<ChatSettings>())
    }
}
