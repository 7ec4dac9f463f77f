/*
 * Builds a VirtualClassRoomPresenter from the DorneTecEndPoints and DorneTecRepository resolved in
 * the calling scope, so both must be registered before the presenter is requested.
 */
package app.di

import app.network.endpoints.DorneTecEndPoints
import org.koin.core.scope.Scope
import presenter.VirtualClassRoomPresenter
import dornetec.DorneTecRepository
import org.koin.core.parameter.DefinitionParameters

object DorneTecPresenterDefinition : Function2<Scope, DefinitionParameters, Any> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Any {
        val endPointsImpl = scope.get<DorneTecEndPoints>()
        val dorneTecRepository = scope.get<DorneTecRepository>()
        return VirtualClassRoomPresenter(endPointsImpl, dorneTecRepository)
    }
}
