package app.di

import app.network.endpoints.ExerciseCourseNavigator
import app.repository.ChatRepositoryImpl
import org.koin.core.scope.Scope

object ChatRepositoryDefinition : (Scope, zc.a_2) -> ChatRepositoryImpl {
    override fun invoke(p1: Scope, p2: zc.a_2): ChatRepositoryImpl {
        // The cast names the type looked up; the second argument's type comes from the
        // constructor.
        return ChatRepositoryImpl(p1.get() as ExerciseCourseNavigator, p1.get())
    }
}
