/*
 * Koin definition that builds a new LoggerImpl without resolving anything from the scope or using
 * its parameters.
 */
package app.di

import app.common.LoggerImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object LoggerDefinition : (Scope, DefinitionParameters) -> LoggerImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): LoggerImpl {
        return LoggerImpl()
    }
}
