package app.di

import app.common.LoggerImpl
import org.koin.core.scope.Scope

object LoggerDefinition : (Scope, zc.a_2) -> LoggerImpl {
    override fun invoke(p1: Scope, p2: zc.a_2): LoggerImpl {
        // A new logger on each call; sharing depends on how it is registered.
        return LoggerImpl()
    }
}
