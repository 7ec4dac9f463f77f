package app.di

import app.local.SystemClock
import org.koin.core.scope.Scope

object ClockDefinition : (Scope, zc.a_2) -> SystemClock {
    override fun invoke(p1: Scope, p2: zc.a_2): SystemClock {
        // A new clock on each call; sharing depends on how it is registered.
        return SystemClock()
    }
}
