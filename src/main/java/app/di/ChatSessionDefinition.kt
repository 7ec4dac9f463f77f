package app.di

import app.network.endpoints.EditHomeworkEndPoints
import app.repository.ChatSessionImpl
import app.settings.ChatSettings
import org.koin.core.scope.Scope

object ChatSessionDefinition : (Scope, zc.a_2) -> ChatSessionImpl {
    override fun invoke(p1: Scope, p2: zc.a_2): ChatSessionImpl {
        // Both casts fix the types resolved; a missing registration fails on first injection.
        return ChatSessionImpl(p1.get() as EditHomeworkEndPoints, p1.get() as ChatSettings)
    }
}
