package app.di

import scope.Scope
import common.CommonService
import parameters.DefinitionParameters

internal object DefaultCommonDefinition : Function2<Scope, DefinitionParameters, CommonService> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): CommonService {
        // Needs nothing from the scope. Every call returns a new CommonService.
        return CommonService()
    }

}
