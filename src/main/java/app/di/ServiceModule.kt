package app.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every entry is a singleton built on first lookup, so declaration order does not matter:
 * FileProvider can use SecurityProvider declared further down.
 */
internal val ServiceModule = module {

    single<AuthProvider> { AuthService(get()) }

    single<PreferencesProvider> { PrefService(get()) }

    single<SettingsProvider> { SettingsService(get(), get()) }

    single<CacheProvider> { 
        CacheService(get(), get()) 
    }

    single<MapProvider> { MapService(get()) }

    // getOrNull passes null to AnalyticsService instead of failing when no definition of the
    // needed type is registered.
    single<AnalyticsProvider> { AnalyticsService(getOrNull()) }

    single<LocaleProvider> { LocaleService(get(), get()) }

    single<ClientCacheProvider> { ClientCacheService() }

    single<FileProvider> {
        // Only a SecurityProvider registered under the SECURITY_DIR qualifier matches here; the
        // unqualified one below does not.
        val folder = get<SecurityProvider>(named(SECURITY_DIR))
        LoggerService(get(), get(), get(), get(), get(), folder.getCacheDir())
    }

    single<LoggerProvider> { LogService<HandlerService>(get()) }

    single<TimeProvider> { TimeService<HandlerService>(get()) }

    single<JsonProvider> { JsonService<HandlerService>(get()) }

    single<ResourceProvider> { ResourceService<HandlerService>(get()) }

    single<ThreadProvider> { ThreadService<HandlerService>(get()) }

    single<ErrorProvider> { ErrorService<HandlerService>(get()) }

    single<StringProvider> { StringService<HandlerService>(get()) }

    single<ParserProvider> { ParserService<HandlerService>(get()) }

    single<UrlProvider> { UrlService<HandlerService>(get()) }

    single<DeviceProvider> { DeviceService<HandlerService>(get()) }

    single<SecurityProvider> { SecurityService(get(), get(), get(), get()) }

    single<ContextProvider> { AppContextService<HandlerService>(get()) }

    single<FlagProvider> { FlagService(get()) }

    single<NetworkStatusProvider> { NetworkStatusService(get(), get(), get()) }

    single<DatabaseProvider> { StorageDatabaseProvider(get(), get()) }

    single<ImageProvider> { StorageImageProvider(get()) }

    single<ApiProvider> { StorageApiProvider(get(), get()) }

    single<TokenProvider> { StorageTokenProvider(get(), get()) }

    single<MetricsProvider> { MetricsService(get(), get()) }

    // As with analytics, an absent dependency gives a null argument, not a failure.
    single<CrashProvider> { StorageCrashProvider(getOrNull()) }

    single<DownloadProvider> { StorageDownloadProvider(get(), get()) }

    single<ReviewProvider> { ReviewService() }

    single<ClientProvider> {
        // baseDomain and isDebugMode are read once, when this singleton is first created.
        val settings = get<SettingsProvider>()
        HttpClientService(settings.baseDomain, settings.isDebugMode, get())
    }

    single<CookieProvider> { CookieService(get()) }

    single<ShareProvider> { ShareService<ContextService>(get()) }

    single<SyncProvider> { SyncService(get()) }

    single<PermissionProvider> { PermissionService<HandlerService>(get()) }

    single<SearchProvider> { SearchService(get(), "File", null) }

    single<CourseProvider> { CourseService(get()) }

    single<FormProvider> { FormService(get(), "File", null) }

    single<MediaProvider> { MediaService<HandlerService>(get()) }

    single<ProfileProvider> { ProfileService<HandlerService>(get()) }

    single<AssetProvider> { AssetService(get()) }

    single<RouteProvider> { RouteService(get()) }

    single<WebViewProvider> { WebViewService(get()) }

    single<PushProvider> { PushService(get(), get()) }

    single<CourierProvider> { CourierService(get()) }

    single<CourierCacheProvider> { CourierCacheService(get(), get(), get(), get(), get()) }

    // Eleven arguments, each resolved by the type of its constructor parameter.
    single<MessageProvider> { MessageService(get(), get(), get(), get(), get(), get(), get(), get(),
        get(), get(), get()) }

    single<EventProvider> { EventService(get()) }
}
