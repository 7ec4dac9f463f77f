/*
 * Builds a ShowAnswerExamViewModel from its use case and SecureStorage, both looked up in the Koin
 * scope on every invocation.
 */
package app.di2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.domain.usecase.showAnswerExam.GetShowAnswerExamUseCase
import preferences.SecureStorage
import showAnswerExam.ShowAnswerExamViewModel

/**
 * As a function object, it can be passed wherever a factory lambda is expected.
 */
object ShowAnswerExamViewModelDefinition : (Scope, DefinitionParameters) -> ShowAnswerExamViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShowAnswerExamViewModel =
        ShowAnswerExamViewModel(
            scope.get<GetShowAnswerExamUseCase>(),
            scope.get<SecureStorage>()
        )
}
