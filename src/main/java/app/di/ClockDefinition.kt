/*
 * Koin definition that builds a new SystemClock each time it runs, using neither scope nor
 * parameters.
 */
package app.di

import app.local.SystemClock
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object ClockDefinition : (Scope, DefinitionParameters) -> SystemClock {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SystemClock {
        return SystemClock()
    }
}
