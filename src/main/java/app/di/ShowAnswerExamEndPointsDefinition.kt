/*
 * Builds the exam-answer endpoint client for Koin. Besides the "SERVICE" Retrofit and the
 * NetworkHandler, it also resolves SecureStorage and passes all three to
 * IShowAnswerExamEndPointsImpl.
 */
package app.di

import source.IShowAnswerExamEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.network.NetworkHandler
import preferences.SecureStorage
import org.koin.core.parameter.DefinitionParameters
import retrofit2.Retrofit

object ShowAnswerExamEndPointsDefinition : Function2<Scope, DefinitionParameters, IShowAnswerExamEndPoints> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): IShowAnswerExamEndPoints {
        val serviceQualifier = StringQualifier("SERVICE")
        val retrofitInstance = scope.get<Retrofit>(qualifier = serviceQualifier)
        val networkHandler = scope.get<NetworkHandler>()
        // Resolution throws if no SecureStorage is registered in this scope.
        val secureStorage = scope.get<SecureStorage>()
        
        return IShowAnswerExamEndPoints.IShowAnswerExamEndPointsImpl(retrofitInstance,  networkHandler , secureStorage)
    }
}
