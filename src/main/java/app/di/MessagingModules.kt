/*
 * Declares a Koin module that holds one FirebaseMessaging singleton.
 */
package app.di

import com.google.firebase.messaging.FirebaseMessaging

object MessagingModules {
 
    val messagingModule = org.koin.dsl.module {
        single<FirebaseMessaging> { FirebaseMessaging.getInstance() }
    }
}
