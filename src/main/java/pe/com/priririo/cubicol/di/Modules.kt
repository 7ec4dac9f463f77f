package pe.com.priririo.cubicol.di

import android.content.Context
import app.database.MyDatabaseDao
import app.database.PushDao
import app.database.UserDao
import app.di.DatabaseDaoDefinition
import app.di.HttpClientDefinition
import app.di.RoomDatabaseDefinition
import app.di.TwoDependencyFactory02
import app.di2.LoginViewModelDefinition
import app.interceptor.AuthInterceptor
import app.login.mapping.LoginEntityMapper
import app.login.mapping.LoginMapper
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pe.com.priririo.cubicol.data.roomDatabase.MyDatabase
import pe.com.priririo.cubicol.domain.repository.ConfigLoginRepository
import pe.com.priririo.cubicol.domain.repository.InitSessionRepository
import pe.com.priririo.cubicol.domain.repository.LoginRepository
import pe.com.priririo.cubicol.domain.repository.PushRepository
import pe.com.priririo.cubicol.domain.repository.TokenRepository
import pe.com.priririo.cubicol.domain.usecase.configLogin.GetConfigLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.initSesion.GetInitSessionUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetDeletePushDataUseCase
import pe.com.priririo.cubicol.domain.usecase.token.GetTokenUseCase
import preferences.PreferencesStore
import preferences.SecureStorage
import splash.SplashViewModel
import user.LoginStorage

/** Settings, the HTTP client and the database on the device. */
val coreModule = module {
    single<SecureStorage> {
        PreferencesStore(androidContext().getSharedPreferences("cubicol_session", Context.MODE_PRIVATE))
    }
    single { AuthInterceptor(get()) }
    single<OkHttpClient>(definition = HttpClientDefinition)
    single<MyDatabase>(definition = RoomDatabaseDefinition)
    single<MyDatabaseDao>(definition = DatabaseDaoDefinition)
    single<PushDao> { get<MyDatabaseDao>() }
    single<UserDao> { get<MyDatabaseDao>() }
}

/** The repositories, use cases and mappers the start of a session reads. */
val repositoryModule = module {
    single { LoginStorage(get()) }
    single<TokenRepository> { repository.TokenRepository(get(), get()) }
    single<InitSessionRepository> { repository.InitSessionRepository(get(), get()) }
    single<ConfigLoginRepository> { repository.ConfigLoginRepository(get()) }
    single<LoginRepository>(definition = TwoDependencyFactory02)
    single<PushRepository> { repository.PushRepository(get()) }
    single<LoginMapper> { LoginEntityMapper(get()) }
    factory { GetTokenUseCase(get()) }
    factory { GetInitSessionUseCase(get()) }
    factory { GetConfigLoginUseCase(get()) }
    factory { GetLoginUseCase(get()) }
    factory { GetDeletePushDataUseCase(get()) }
}

val viewModelModule = module {
    viewModel { SplashViewModel(get(), get(), get(), get()) }
    viewModel(definition = LoginViewModelDefinition)
}
