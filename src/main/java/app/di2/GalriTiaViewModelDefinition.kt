/*
 * Koin definition for GalriTiaViewModel. It pulls seven dependencies from the container: three use
 * cases, PeriodMapper, ExamMapper, VirtualExamMapper and SecureStorage. It passes them to the
 * constructor by position.
 */
package app.di2

import exam.mapping.ExamMapper
import exam.mapping.VirtualExamMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import pe.com.priririo.cubicol.domain.usecase.dorneTec.GetVCPeriodUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaUseCase
import preferences.SecureStorage
import session.mapping.PeriodMapper
import galriTia.GalriTiaViewModel

object GalriTiaViewModelDefinition : (Scope, DefinitionParameters) -> GalriTiaViewModel {

    /**
     * The argument order must match the constructor's parameter order. Each get fails if its type
     * is not bound in the container.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GalriTiaViewModel =
        GalriTiaViewModel(
            scope.get<GetVCPeriodUseCase>(),
            scope.get<GetGalriTiaUseCase>(),
            scope.get<GetGalriTiaSelectUseCase>(),
            scope.get<PeriodMapper>(),
            scope.get<ExamMapper>(),
            scope.get<VirtualExamMapper>(),
            scope.get<SecureStorage>()
        )
}
