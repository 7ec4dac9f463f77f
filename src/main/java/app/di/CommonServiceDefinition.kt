/*
 * Koin definition, written as a Function2 object, that returns a new CommonService on each invoke
 * and uses neither the scope nor the parameters.
 */
package app.di

import org.koin.core.scope.Scope
import common.CommonService
import org.koin.core.parameter.DefinitionParameters

internal object CommonServiceDefinition : Function2<Scope, DefinitionParameters, CommonService> {
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): CommonService {
        return CommonService()
    }

}
