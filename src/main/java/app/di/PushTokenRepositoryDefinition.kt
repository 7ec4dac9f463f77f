package app.di

import pe.com.priririo.cubicol.data.network.source.IFCMSubscribeEndPoints
import app.repository.PushTokenRepositoryImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object PushTokenRepositoryDefinition : (Scope, DefinitionParameters) -> PushTokenRepositoryImpl {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PushTokenRepositoryImpl {
        // The type argument names the type looked up, so the base type must be registered.
        return PushTokenRepositoryImpl(p1.get<IFCMSubscribeEndPoints>())
    }
}
