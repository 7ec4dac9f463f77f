package app.di

import app.network.endpoints.EditHomeworkEndPoints
import app.repository.EditHomeworkRepositoryImpl
import app.settings.ChatSettings
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object EditHomeworkRepositoryDefinition : (Scope, DefinitionParameters) -> EditHomeworkRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): EditHomeworkRepositoryImpl {
        // Both type arguments fix the types resolved; a missing registration fails on first injection.
        return EditHomeworkRepositoryImpl(p1.get<EditHomeworkEndPoints>(), p1.get<ChatSettings>())
    }
}
