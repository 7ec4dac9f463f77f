/*
 * Koin factory function that builds the FCM subscription endpoints around the FirebaseMessaging
 * instance resolved from the scope.
 */
package app.di

import pe.com.priririo.cubicol.data.network.source.IFCMSubscribeEndPoints
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.scope.Scope
import org.koin.core.parameter.DefinitionParameters

object FCMSubscribeEndPointsDefinition : (Scope , DefinitionParameters) -> IFCMSubscribeEndPoints{
    override fun invoke(p1: Scope , p2: DefinitionParameters): IFCMSubscribeEndPoints {
        // FirebaseMessaging must itself be registered in Koin, because this code fetches it from
        // the scope rather than calling getInstance.
        return IFCMSubscribeEndPoints.IFCMSubscribeEndPointsImpl(p1.get<FirebaseMessaging>())
    }

}
