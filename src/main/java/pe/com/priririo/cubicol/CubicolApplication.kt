/*
 * Starts Koin once per process in onCreate, which runs before any activity, so every later inject
 * or view model lookup finds its definitions.
 */
package pe.com.priririo.cubicol

import android.app.Application
import app.di.MessagingModules
import app.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import pe.com.priririo.cubicol.di.coreModule
import pe.com.priririo.cubicol.di.repositoryModule
import pe.com.priririo.cubicol.di.viewModelModule
import pe.com.priririo.cubicol.domain.di.useCasesModule

/** The app: starts the Koin container with the modules its screens resolve from. */
class CubicolApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            // Registers the application context, which coreModule's androidContext call needs in
            // order to open the shared preferences.
            androidContext(this@CubicolApplication)
            modules(listOf(coreModule, AppModules.appModule, MessagingModules.messagingModule, app.di2.MapperModules.mapperModule, useCasesModule, repositoryModule, viewModelModule))
        }
    }
}
