package app.di

import app.network.endpoints.ExerciseCourseNavigator
import app.repository.ChatRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ChatRepositoryDefinition : (Scope, DefinitionParameters) -> ChatRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChatRepositoryImpl {
        // The type argument names the type looked up; the second argument's type comes from the
        // constructor.
        return ChatRepositoryImpl(p1.get<ExerciseCourseNavigator>(), p1.get())
    }
}
