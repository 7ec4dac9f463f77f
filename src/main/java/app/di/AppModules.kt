package app.di

import app.client.ClientComponent
import app.core.CoreComponent
import app.feature.FeatureComponent
import app.network.NetworkHandler
import app.network.endpoints.AdvertisingEndPoints
import app.network.endpoints.AttendanceEndPoints
import app.network.endpoints.ChangeSonEnrollment
import app.network.endpoints.CourierContactsEndPoints
import app.network.endpoints.CourierDeleteAttachEndPoints
import app.network.endpoints.CourierEndpoints
import app.network.endpoints.DownloadRecordCrEndPoints
import app.network.endpoints.EditHomeworkEndPoints
import app.network.endpoints.EndPointsB
import app.network.endpoints.EndPointsC1
import app.network.endpoints.EndPointsD1
import app.network.endpoints.EndPointsE
import app.network.endpoints.EndPointsE0
import app.network.endpoints.EndPointsE1
import app.network.endpoints.EndPointsF
import app.network.endpoints.EndPointsF0
import app.network.endpoints.EndPointsG
import app.network.endpoints.EndPointsG1
import app.network.endpoints.EndPointsH0
import app.network.endpoints.EndPointsL0
import app.network.endpoints.EndPointsM
import app.network.endpoints.EndPointsM0
import app.network.endpoints.EndPointsM1
import app.network.endpoints.EndPointsN0
import app.network.endpoints.EndPointsN1
import app.network.endpoints.EndPointsP
import app.network.endpoints.EndPointsP0
import app.network.endpoints.EndPointsQ
import app.network.endpoints.EndPointsQ0
import app.network.endpoints.EndPointsR
import app.network.endpoints.EndPointsR0
import app.network.endpoints.EndPointsS0
import app.network.endpoints.EndPointsT0
import app.network.endpoints.EndPointsU
import app.network.endpoints.EndPointsU0
import app.network.endpoints.EndPointsV
import app.network.endpoints.EndPointsV0
import app.network.endpoints.EndPointsW
import app.network.endpoints.EndPointsW0
import app.network.endpoints.EndPointsX
import app.network.endpoints.EndPointsX0
import app.network.endpoints.EndPointsZ
import app.network.endpoints.FcmSubscribeEndPoints
import app.network.endpoints.ICourierReadEndPoints
import app.network.endpoints.INotificationTypeEndPoints
import app.network.endpoints.LoggedUserSource
import app.network.endpoints.LoginEndPoints
import app.network.endpoints.LoginWebViewEndPoints
import app.network.endpoints.PushCounter
import app.network.endpoints.QualificationEndPoints
import app.network.endpoints.ScheduleEndPoints
import app.network.endpoints.SelectSonEndPoints
import app.network.endpoints.ServiceModuleOne
import app.network.endpoints.ServiceModuleThree
import app.network.endpoints.ServiceModuleTwo
import app.network.endpoints.ShowAnswerExamEndPoints
import app.network.endpoints.ShowHomeworkEndPoints
import app.network.endpoints.TokenModule
import app.network.endpoints.DorneTecEndPoints
import app.network.endpoints.GalriTiaEndPoints
import app.network.endpoints.GalriTiaEndpoints
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Holds the application's Koin module. It must be loaded into a started Koin container before any
 * of these types can be resolved.
 */
object AppModules {
    /**
     * Each definition is keyed by its declared type plus an optional qualifier. Singles are
     * created lazily on first lookup, so this order is not a dependency order, and a definition
     * may resolve types declared below it.
     */
    val appModule = module {
            single<CoreComponent>(definition = AppDefinitionLambda10)
            // Unlike its neighbours this is a factory. Each lookup of FeatureComponent runs
            // FeatureComponentModule again and returns a new instance, so no state survives
            // between lookups.
            factory<FeatureComponent>(definition = FeatureComponentModule)
            single<ClientComponent>(definition = AppDefinitionLambda09)
            // These three Retrofit instances share one type and differ only by their string
            // qualifiers. A lookup must pass the identical string, as ServiceComponentFactory does
            // with "SERVICE". An unqualified Retrofit lookup finds none of them, and renaming a
            // qualifier here means renaming every matching lookup.
            single<Retrofit>(StringQualifier("TOKEN"), definition = TokenRetrofitModule)
            single<Retrofit>(StringQualifier("SERVICE"), definition = RetrofitModuleAsK)
            single<Retrofit>(StringQualifier("SERVICE_QUALIFICATION"), definition = SecureModule)
            // A single NetworkHandler instance is shared by every definition that resolves it.
            single<NetworkHandler>(definition = NetworkModule)
            // From here on every binding is a single, so each endpoint is built once per container
            // and that one instance is handed to all consumers.
            single<EndPointsE1>(definition = AuthTokenModule)
            single<TokenModule>(definition = HttpTokenModule)
            single<LoginEndPoints>(definition = AuthModuleClass)
            single<AttendanceEndPoints>(definition = AttendanceClip)
            single<EndPointsU0>(definition = EndPointsU0Module)
            single<EndPointsT0>(definition = AuthSetModule)
            single<EndPointsM0>(definition = httpModuleOne)
            single<DorneTecEndPoints>(definition = AuthTokenClipModule)
            single<EndPointsD1>(definition = ProfileHttpModule)
            single<CourierEndpoints>(definition = UserModuleClip)
            single<ICourierReadEndPoints>(definition = UserModuleC)
            single<EndPointsQ>(definition = ModuleHttpHttpC)
            single<EndPointsU>(definition = TokenHttpModuleXa)
            single<EndPointsR>(definition = EndPointsRModule)
            single<CourierDeleteAttachEndPoints>(definition = UserModuleXx)
            single<EndPointsM>(definition = TokenModuleC)
            single<ServiceModuleOne>(definition = AuthenticModuleA)
            single<ServiceModuleThree>(definition = RepositoryXa)
            // Registered under EndPointsP even though the definition returns EndPointsP.Impl.
            // Consumers must ask for EndPointsP, because only the declared type is bound.
            single<EndPointsP>(definition = ServiceComponentFactory)
            single<EndPointsS0>(definition = EndPointsCollect)
            single<CourierContactsEndPoints>(definition = CourierAuthClip)
            single<EndPointsW>(definition = HttpModuleGreen)
            single<EndPointsC1>(definition = DiaryEndPoints)
            single<ScheduleEndPoints>(definition = AuthEndPoints)
            single<EndPointsF0>(definition = AuthSessionServiceModule)
            single<EndPointsM1>(definition = GradeEntry)
            single<INotificationTypeEndPoints>(definition = DiaryEndPointsModule)
            single<EndPointsP0>(definition = NotifyEndPointsModule)
            single<EndPointsF>(definition = ModuleF)
            single<EndPointsB>(definition = ModuleBDebug)
            single<SelectSonEndPoints>(definition = LoginSignUpModuleClip)
            single<EndPointsG1>(definition = UserModuleH)
            single<EndPointsQ0>(definition = UserModuleTwo)
            single<EndPointsL0>(definition = DiaryInfoEndPoints)
            single<ShowHomeworkEndPoints>(definition = ShowHwEndPoint)
            single<EditHomeworkEndPoints>(definition = EditHwEndPoints)
            single<EndPointsN1>(definition = ModuleHttp)
            single<EndPointsV0>(definition = TokenModuleIn)
            single<EndPointsN0>(definition = LoginOAuthModule)
            single<EndPointsE>(definition = AuthHttpModule)
            single<ServiceModuleTwo>(definition = CommonProfileFragment)
            single<QualificationEndPoints>(definition = QualificationModuleD)
            single<EndPointsZ>(definition = InfoModuleEnd)
            single<EndPointsE0>(definition = EndPointsE0Module)
            single<EndPointsR0>(definition = TaggedServiceFactory05)
            single<DownloadRecordCrEndPoints>(definition = DynamicRecordEndPoints)
            single<AdvertisingEndPoints>(definition = TaggedServiceFactory01)
            // GalriTiaEndPoints and GalriTiaEndpoints differ only in letter case but are
            // distinct types, each with its own singleton. Requesting one never yields the other's
            // instance.
            single<GalriTiaEndPoints>(definition = TaggedServiceFactory02)
            single<GalriTiaEndpoints>(definition = TaggedServiceFactory03)
            single<LoginWebViewEndPoints>(definition = RevisionInfoModule)
            single<EndPointsG>(definition = TaggedServiceFactory04)
            single<ShowAnswerExamEndPoints>(definition = TaggedServiceFactory)
            single<EndPointsX>(definition = VkVideoEndPoints)
            single<ChangeSonEnrollment>(definition = VideoEndPoints)
            single<FcmSubscribeEndPoints>(definition = StoreEndPoints)
            single<EndPointsX0>(definition = KeyValueStore)
            single<LoggedUserSource>(definition = SpStore)
            single<EndPointsW0>(definition = SessionEndPoints)
            single<EndPointsH0>(definition = SessionPushEndPoints)
            single<EndPointsV>(definition = LoginHttp)
            single<PushCounter>(definition = CountEndPoints)
    }
}
