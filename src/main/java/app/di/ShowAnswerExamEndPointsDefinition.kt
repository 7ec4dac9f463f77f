package app.di

import app.network.endpoints.ShowAnswerExamEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import preferences.SecureStorage

object ShowAnswerExamEndPointsDefinition : Function2<Scope, zc.a_2, Any> {
    override fun invoke(scope: Scope, parameters: zc.a_2): Any {
        // ✅ RECIBIMOS el cliente "SERVICE", NetworkHandler y SecureStorage desde Koin
        val serviceQualifier = StringQualifier("SERVICE") // ✅ QUALIFIER "SERVICE"
        val retrofitInstance = scope.get<vj.b0_2>(qualifier = serviceQualifier) // ✅ PASAMOS EL QUALIFIER
        val networkHandler = scope.get<NetworkHandler>()
        // Unlike the other endpoint definitions, this one also needs SecureStorage, so that
        // binding must exist in Koin.
        val secureStorage = scope.get<SecureStorage>()
        
        // The arguments go in client, handler, storage order, which must match the constructor.
        return ShowAnswerExamEndPoints.ShowAnswerExamEndPointsImpl(retrofitInstance,  networkHandler , secureStorage)
    }
}
