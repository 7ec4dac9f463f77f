/*
 * Declares one Koin module that registers the app's network layer as singletons. It covers two
 * Retrofit clients told apart by string qualifiers, a NetworkHandler, a TokenModule, a
 * user-session source and the remote endpoint sources. Most endpoints are built inline from the
 * "SERVICE" client plus one more dependency, which Koin resolves by the constructor's parameter
 * type. The rest hand construction to named definition objects, which receive the scope and build
 * the instance themselves. Nothing is created when the module loads: each single is built on its
 * first lookup and then reused, so its dependencies must be registered by that time.
 */
package app.di

import app.network.NetworkHandler
import app.network.endpoints.AppVersionEndPoints
import app.network.endpoints.CourierContactsEndPoints
import app.network.endpoints.CourierDeleteAttachEndPoints
import app.network.endpoints.CourierEndpoints
import app.network.endpoints.CourierMenuEndPoints
import app.network.endpoints.CourierMoveMessageEndPoints
import app.network.endpoints.CourierSaveMessageEndPoints
import app.network.endpoints.CourierSendEndPoints
import app.network.endpoints.CourierUploadAttachEndPoints
import app.network.endpoints.CourierWriteEndPoints
import app.network.endpoints.EditHomeworkEndPoints
import app.network.endpoints.ICourierReadEndPoints
import app.network.endpoints.INotificationTypeEndPoints
import app.network.endpoints.LoginEndPoints
import app.network.endpoints.LoginWebViewEndPoints
import app.network.endpoints.PushCounter
import app.network.endpoints.QualificationEndPoints
import app.network.endpoints.RightUserMenuEndPoints
import app.network.endpoints.ScheduleEndPoints
import app.network.endpoints.StudentRecordEndPoints
import app.network.endpoints.SelectSonEndPoints
import app.network.endpoints.ShowHomeworkEndPoints
import app.network.endpoints.TokenModule
import app.network.endpoints.ClassroomEndPoints
import app.network.endpoints.DorneTecEndPoints
import app.network.endpoints.GalriTiaEndPoints
import app.network.endpoints.InitSessionEndPoints
import app.network.endpoints.UserLoggedSource
import endpoints.ConfigEndPoints
import pe.com.priririo.cubicol.data.network.source.IAttendanceEndPoints
import pe.com.priririo.cubicol.data.network.source.IChangeSonEnrollment
import pe.com.priririo.cubicol.data.network.source.IFCMSubscribeEndPoints
import source.IAdvertisingEndPoints
import source.IDownloadRecordCREndPoints
import source.IShowAnswerExamEndPoints
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Keeping the module in an object property builds the definition list once, when AppModules is
 * first accessed, and hands the same module instance to Koin each time it is read.
 */
object AppModules {
    /**
     * Lookups run lazily in dependency order. For example, the first get of CourierEndpoints runs
     * ServiceRetrofitDefinition and then the impl lambda, and later gets of any SERVICE-based
     * endpoint reuse that same Retrofit.
     */
    val appModule = module {
            // These two Retrofit instances share one type and differ only by their string
            // qualifiers. A lookup must pass the identical string, as EndPointsPDefinition does
            // with "SERVICE". An unqualified Retrofit lookup finds none of them, and renaming a
            // qualifier here means renaming every matching lookup.
            single<Retrofit>(StringQualifier("TOKEN"), definition = TokenRetrofitDefinition)
            single<Retrofit>(StringQualifier("SERVICE"), definition = ServiceRetrofitDefinition)
            // This is an unqualified single, so any get() whose expected type is NetworkHandler
            // resolves to this one shared instance.
            single<NetworkHandler>(definition = NetworkHandlerDefinition)
            single<TokenModule>(definition = TokenModuleDefinition)
            // The inline pattern used through the rest of the module starts here. The first
            // argument is the SERVICE Retrofit, and the second is an unqualified get() resolved
            // from the constructor's parameter type, so changing that parameter's type needs a
            // matching registration in this module.
            single<InitSessionEndPoints> { InitSessionEndPoints.InitSessionEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<ConfigEndPoints> { ConfigEndPoints.ConfigEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            // Definitions passed by name build their instance inside that object, so which
            // Retrofit qualifier and other dependencies they use is decided there, not in this
            // list.
            single<LoginEndPoints>(definition = LoginEndPointsDefinition)
            single<IAttendanceEndPoints>(definition = AttendanceEndPointsDefinition)
            single<DorneTecEndPoints>(definition = DorneTecEndPointsDefinition)
            // The courier endpoints are separate singletons, but each wraps the same SERVICE
            // Retrofit instance, so a change to that client's setup reaches all of them at once.
            single<CourierEndpoints> { CourierEndpoints.CourierEndpointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<ICourierReadEndPoints> { ICourierReadEndPoints.ICourierReadEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<CourierDeleteAttachEndPoints>(definition = CourierDeleteAttachEndPointsDefinition)
            single<CourierContactsEndPoints> { CourierContactsEndPoints.CourierContactsEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<ScheduleEndPoints>(definition = ScheduleEndPointsDefinition)
            single<INotificationTypeEndPoints>(definition = NotificationTypeEndPointsDefinition)
            single<SelectSonEndPoints>(definition = SelectSonEndPointsDefinition)
            single<ShowHomeworkEndPoints> { ShowHomeworkEndPoints.ShowHomeworkEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<EditHomeworkEndPoints> { EditHomeworkEndPoints.EditHomeworkEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<QualificationEndPoints>(definition = QualificationEndPointsDefinition)
            single<IDownloadRecordCREndPoints> { IDownloadRecordCREndPoints.IDownloadRecordCREndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<IAdvertisingEndPoints>(definition = AdvertisingEndPointsDefinition)
            single<GalriTiaEndPoints>(definition = GalriTiaEndPointsDefinition)
            single<LoginWebViewEndPoints>(definition = LoginWebViewEndPointsDefinition)
            single<IShowAnswerExamEndPoints>(definition = ShowAnswerExamEndPointsDefinition)
            single<IChangeSonEnrollment>(definition = ChangeSonEnrollmentDefinition)
            single<IFCMSubscribeEndPoints>(definition = FCMSubscribeEndPointsDefinition)
            // Unlike the endpoints, this takes a single unqualified dependency and no Retrofit
            // client. Because unqualified lookups skip both qualified Retrofit singles, its
            // parameter can't be satisfied by either of them.
            single<UserLoggedSource> { UserLoggedSource.UserLoggedSourceImpl(get()) }
            single<PushCounter>(definition = PushCounterDefinition)
            single<RightUserMenuEndPoints> { RightUserMenuEndPoints.RightUserMenuEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<CourierMenuEndPoints> { CourierMenuEndPoints.CourierMenuEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<CourierMoveMessageEndPoints> { CourierMoveMessageEndPoints.CourierMoveMessageEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<CourierWriteEndPoints> { CourierWriteEndPoints.CourierWriteEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<CourierSaveMessageEndPoints> { CourierSaveMessageEndPoints.CourierSaveMessageEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<CourierUploadAttachEndPoints> { CourierUploadAttachEndPoints.CourierUploadAttachEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            single<CourierSendEndPoints> { CourierSendEndPoints.CourierSendEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            // Like every inline definition in this module, this one takes the SERVICE client, and
            // none of them requests TOKEN.
            single<AppVersionEndPoints> { AppVersionEndPoints.AppVersionEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            // attendance, timetable, notification settings, incidents, medical attention, library
            single<StudentRecordEndPoints> { StudentRecordEndPoints.StudentRecordEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            // homework
            single<app.network.endpoints.MakeHomeworkEndPoints> { app.network.endpoints.MakeHomeworkEndPoints.MakeHomeworkEndPointsImpl(get(StringQualifier("SERVICE")), get()) }
            // course
            single { ClassroomEndPoints(get(StringQualifier("SERVICE")), get()) }
            // calendar
            single { app.network.endpoints.CalendarEndPoints(get(StringQualifier("SERVICE")), get()) }
    }
}
