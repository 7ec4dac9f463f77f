/*
 * Declares the three Koin modules that CubicolApplication starts along with the others it lists.
 * coreModule holds settings storage, HTTP and database; repositoryModule holds repositories,
 * mappers and use cases; viewModelModule holds screen view models. Every get() is resolved when
 * the object needing it is built, by the type of the constructor parameter it fills, from any
 * started module, so declaration order inside or across modules does not matter. Repositories,
 * storages and mappers are singles shared by all consumers, use cases are factories built anew on
 * each injection, and view models follow the Android ViewModel lifecycle.
 */
package pe.com.priririo.cubicol.di

import app.exercise.viewmodel.ExerciseCourseViewModel
import app.exercise.viewmodel.ExerciseDetailViewModel
import pe.com.priririo.cubicol.domain.repository.ClassroomRepository
import pe.com.priririo.cubicol.domain.usecase.course.GetCourseUseCase
import pe.com.priririo.cubicol.domain.usecase.dorneTec.GetVCSessionUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadRecordCR.GetDownloadRecordCRUseCase
import pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaSelectUseCase
import pe.com.priririo.cubicol.domain.usecase.onlineClass.GetOnlineClassUseCase
import pe.com.priririo.cubicol.domain.usecase.onlineClassRecord.GetOnlineClassRecordUseCase
import pe.com.priririo.cubicol.domain.usecase.publish.GetPublishUseCase
import pe.com.priririo.cubicol.domain.usecase.writeHomework.GetWriteHomeworkUseCase
import pe.com.priririo.cubicol.features.ui.virtual_classroom.ClassroomViewModel
import recordmapper.RecordClassMapper
import android.content.Context
import app.database.MyDatabaseDao
import app.database.PushDao
import app.database.UserDao
import app.di.DatabaseDaoDefinition
import app.di.HttpClientDefinition
import app.di.RoomDatabaseDefinition
import app.di.ChangeSonRepositoryDefinition
import app.di.CourierReadRepositoryDefinition
import app.di.LoginRepositoryDefinition
import app.di.SonEnrollmentRepositoryDefinition
import app.di2.LoginViewModelDefinition
import app.courier2.CourierReadViewModel
import app.courier2.CourierSendViewModel
import app.config.notification.ConfigNotViewModel
import mapper.NotificationTypeMapper
import pe.com.priririo.cubicol.domain.repository.AttendanceRepository
import pe.com.priririo.cubicol.domain.repository.NotificationTypeRepository
import pe.com.priririo.cubicol.domain.repository.ScheduleRepository
import pe.com.priririo.cubicol.domain.repository.StudentRecordRepository
import pe.com.priririo.cubicol.domain.usecase.attendance.GetAttendanceUseCase
import pe.com.priririo.cubicol.domain.usecase.incidents.GetIncidentsUseCase
import pe.com.priririo.cubicol.domain.usecase.library.GetLibraryUseCase
import pe.com.priririo.cubicol.domain.usecase.medicalAttention.GetMedicalAttentionUseCase
import pe.com.priririo.cubicol.domain.usecase.notificationType.GetNotificationTypeUseCase
import pe.com.priririo.cubicol.domain.usecase.notificationUpdateState.GetNotificationUpdateStateUseCase
import pe.com.priririo.cubicol.domain.usecase.schedule.GetScheduleUseCase
import pe.com.priririo.cubicol.features.ui.school_timetable.ScheduleViewModel
import pe.com.priririo.cubicol.features.ui.incidents.IncidenceViewModel
import pe.com.priririo.cubicol.features.ui.medical_attention.MedicalViewModel
import pe.com.priririo.cubicol.features.ui.virtual_library.LibraryViewModel
import pe.com.priririo.cubicol.features.ui.notification.NotificationViewModel
import pe.com.priririo.cubicol.domain.usecase.room.GetPushListUseCase
import app.handlers.MainViewModel
import pe.com.priririo.cubicol.features.ui.courier.CourierViewModel
import app.interceptor.AuthInterceptor
import courier.mapping.CourierMapper
import courier.mapping.CourierMapperImpl
import local.CourierReadLocalSource
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pe.com.priririo.cubicol.data.roomDatabase.MyDatabase
import pe.com.priririo.cubicol.domain.repository.AdvertisingRepository
import pe.com.priririo.cubicol.domain.repository.AppVersionRepository
import pe.com.priririo.cubicol.domain.repository.ChangeSonRepository
import pe.com.priririo.cubicol.domain.repository.ConfigLoginRepository
import pe.com.priririo.cubicol.domain.repository.CourierContactsRepository
import pe.com.priririo.cubicol.domain.repository.CourierDeleteAttachRepository
import pe.com.priririo.cubicol.domain.repository.CourierMenuRepository
import pe.com.priririo.cubicol.domain.repository.CourierMoveMessageRepository
import pe.com.priririo.cubicol.domain.repository.CourierReadRepository
import pe.com.priririo.cubicol.domain.repository.CourierRepository
import pe.com.priririo.cubicol.domain.repository.CourierSaveMessageRepository
import pe.com.priririo.cubicol.domain.repository.CourierSendRepository
import pe.com.priririo.cubicol.domain.repository.CourierUploadAttachRepository
import pe.com.priririo.cubicol.domain.repository.CourierWriteRepository
import pe.com.priririo.cubicol.domain.repository.DownloadFileRepository
import pe.com.priririo.cubicol.domain.repository.FCMSubscribeRepository
import pe.com.priririo.cubicol.domain.repository.InitSessionRepository
import pe.com.priririo.cubicol.domain.repository.LoginRepository
import pe.com.priririo.cubicol.domain.repository.LoginWebViewRepository
import pe.com.priririo.cubicol.domain.repository.PushRepository
import pe.com.priririo.cubicol.domain.repository.RightUserMenuRepository
import pe.com.priririo.cubicol.domain.repository.SonEnrollmentRepository
import pe.com.priririo.cubicol.domain.repository.TokenRepository
import pe.com.priririo.cubicol.domain.usecase.advertising.GetAdvertisingUseCase
import pe.com.priririo.cubicol.domain.usecase.changeSonEnrollment.GetChangeSonEnrollmentUseCase
import pe.com.priririo.cubicol.domain.usecase.checkApp.GetCheckAppUseCase
import pe.com.priririo.cubicol.domain.usecase.configLogin.GetConfigLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadFiles.GetDownloadFileUseCase
import pe.com.priririo.cubicol.domain.usecase.login.GetLoginUseCase
import pe.com.priririo.cubicol.domain.usecase.loginWebView.GetLoginWebViewUseCase
import pe.com.priririo.cubicol.domain.usecase.rightUserMenu.GetRightUserMenuUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetCountPushUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetDeleteAllPushDataUseCase
import pe.com.priririo.cubicol.domain.usecase.room.GetDeletePushDataUseCase
import pe.com.priririo.cubicol.domain.usecase.selectSon.GetSelectSonUseCase
import pe.com.priririo.cubicol.domain.usecase.updateVersion.GetUpdateVersionUseCase
import preferences.PreferencesStore
import preferences.SecureStorage
import son.SonStorage
import splash.SplashViewModel
import user.LoginStorage
import pe.com.priririo.cubicol.domain.repository.QualificationRepository
import pe.com.priririo.cubicol.domain.repository.VCPeriodRepository
import pe.com.priririo.cubicol.domain.usecase.attendanceAnnual.GetAttendanceAnnualUseCase
import pe.com.priririo.cubicol.domain.usecase.conductAnnual.GetConductAnnualUseCase
import pe.com.priririo.cubicol.domain.usecase.dorneTec.GetVCPeriodUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationFileUseCase
import pe.com.priririo.cubicol.domain.usecase.downloadQualification.GetDownloadQualificationUseCase
import pe.com.priririo.cubicol.domain.usecase.qualification.GetQualificationUseCase
import pe.com.priririo.cubicol.domain.usecase.qualification.GetStatisticsUseCase

/** Settings, the HTTP client and the database on the device. */
val coreModule = module {
    // Every SecureStorage consumer, such as ForumViewModel and ConfigNotyDialogFragment, shares
    // this PreferencesStore over one private preferences file, so a value one writes the others
    // read. Renaming the file would start from an empty store and leave values saved under the old
    // name unread.
    single<SecureStorage> {
        PreferencesStore(androidContext().getSharedPreferences("cubicol_session", Context.MODE_PRIVATE))
    }
    // A single built on first request; its argument, like every get() here, is looked up by the
    // type of the constructor parameter it fills.
    single { AuthInterceptor(get()) }
    // Takes a definition object from app.di instead of a lambda; the explicit type argument
    // registers the result as OkHttpClient, so consumers must ask for exactly that type.
    single<OkHttpClient>(definition = HttpClientDefinition)
    single<MyDatabase>(definition = RoomDatabaseDefinition)
    single<MyDatabaseDao>(definition = DatabaseDaoDefinition)
    // Both DAO types are served by the one MyDatabaseDao instance, which must therefore implement
    // PushDao and UserDao; asking for either never builds a second DAO.
    single<PushDao> { get<MyDatabaseDao>() }
    single<UserDao> { get<MyDatabaseDao>() }
}

/** The repositories, use cases and mappers the start of a session and the main screen read. */
val repositoryModule = module {
    // Registered without a type argument, so only a request for LoginStorage itself resolves it,
    // not a request for any interface it implements.
    single { LoginStorage(get()) }
    // The qualified name picks the class in package repository, whose simple name matches the
    // imported domain type; without the prefix the name would refer to that imported type instead.
    single<TokenRepository> { repository.TokenRepository(get(), get()) }
    single<InitSessionRepository> { repository.InitSessionRepository(get(), get()) }
    // Repositories here are singles: each is created on first request and then shared by every use
    // case and view model that asks for its type.
    single<ConfigLoginRepository> { repository.ConfigLoginRepository(get()) }
    single<LoginRepository>(definition = LoginRepositoryDefinition)
    single<PushRepository> { repository.PushRepository(get(), get()) }
    single { SonStorage(get()) }
    single<RightUserMenuRepository> { repository.RightUserMenuRepository(get()) }
    single<CourierMenuRepository> { repository.CourierMenuRepository(get()) }
    single<CourierRepository> { repository.CourierRepository(get()) }
    // Nothing is kept on the device yet: the read repository's local source has no members.
    single<CourierReadLocalSource> { object : CourierReadLocalSource {} }
    single<CourierReadRepository>(definition = CourierReadRepositoryDefinition)
    single<CourierMoveMessageRepository> { repository.CourierMoveMessageRepository(get()) }
    single<CourierContactsRepository> { repository.CourierContactsRepository(get()) }
    single<CourierWriteRepository> { repository.CourierWriteRepository(get()) }
    single<CourierSaveMessageRepository> { repository.CourierSaveMessageRepository(get()) }
    single<CourierUploadAttachRepository> { repository.CourierUploadAttachRepository(get()) }
    single<CourierDeleteAttachRepository> { repository.CourierDeleteAttachRepository(get()) }
    single<CourierSendRepository> { repository.CourierSendRepository(get()) }
    single<AppVersionRepository> { repository.AppVersionRepository(get()) }
    single<AdvertisingRepository> { repository.AdvertisingRepository(get()) }
    single<DownloadFileRepository> { repository.DownloadFileRepository(get()) }
    single<LoginWebViewRepository> { repository.LoginWebViewRepository(get()) }
    single<SonEnrollmentRepository>(definition = SonEnrollmentRepositoryDefinition)
    single<ChangeSonRepository>(definition = ChangeSonRepositoryDefinition)
    single<FCMSubscribeRepository> { repository.FCMSubscribeRepository(get()) }
    // Consumers ask for the CourierMapper interface and receive this one CourierMapperImpl.
    single<CourierMapper> { CourierMapperImpl() }
    // Use cases are factories, so each injection builds a new one around whatever its single
    // parameter resolves to.
    factory { GetConfigLoginUseCase(get()) }
    factory { GetLoginUseCase(get()) }
    factory { GetDeletePushDataUseCase(get()) }
    factory { GetRightUserMenuUseCase(get()) }
    factory { GetCheckAppUseCase(get()) }
    factory { GetUpdateVersionUseCase(get()) }
    factory { GetAdvertisingUseCase(get()) }
    factory { GetDownloadFileUseCase(get()) }
    factory { GetLoginWebViewUseCase(get()) }
    factory { GetSelectSonUseCase(get()) }
    factory { GetChangeSonEnrollmentUseCase(get()) }
    factory { GetCountPushUseCase(get()) }
    factory { GetDeleteAllPushDataUseCase(get()) }
    // attendance, timetable, notification settings, incidents, medical attention, library
    single<ScheduleRepository> { repository.ScheduleRepository(get()) }
    single<AttendanceRepository> { repository.AttendanceRepository(get()) }
    single<NotificationTypeRepository> { repository.NotificationTypeRepository(get(), get()) }
    single<StudentRecordRepository> { repository.StudentRecordRepository(get()) }
    // NotificationTypeMapper needs no dependencies, and registering it as a single lets every
    // consumer share one instance.
    single { NotificationTypeMapper() }
    factory { GetScheduleUseCase(get()) }
    factory { GetAttendanceUseCase(get()) }
    factory { GetNotificationTypeUseCase(get()) }
    factory { GetNotificationUpdateStateUseCase(get()) }
    factory { GetIncidentsUseCase(get()) }
    factory { GetMedicalAttentionUseCase(get()) }
    factory { GetLibraryUseCase(get()) }
    factory { GetPushListUseCase(get()) }
    // grades
    single<QualificationRepository> { repository.QualificationRepository(get(), get()) }
    single<VCPeriodRepository> { repository.VCPeriodRepository(get(), get()) }
    factory { GetQualificationUseCase(get()) }
    factory { GetStatisticsUseCase(get()) }
    factory { GetConductAnnualUseCase(get()) }
    factory { GetAttendanceAnnualUseCase(get()) }
    factory { GetDownloadQualificationUseCase(get()) }
    factory { GetDownloadQualificationFileUseCase(get()) }
    factory { GetVCPeriodUseCase(get()) }
    // homework
    single<device.DeviceInfo>(definition = app.di.DeviceInfoFactory)
    // ChatSettings is bound to an anonymous object with an empty body, which compiles only because
    // the interface leaves nothing abstract.
    single<app.settings.ChatSettings> { object : app.settings.ChatSettings {} }
    // These homework types are written fully qualified because they are not imported; the
    // repositories are singles and the three use cases are factories.
    single<pe.com.priririo.cubicol.domain.repository.ShowHomeworkRepository>(definition = app.di.ShowHomeworkRepositoryFactory)
    single<pe.com.priririo.cubicol.domain.repository.EditHomeworkRepository>(definition = app.di.EditHomeworkRepositoryDefinition)
    single<pe.com.priririo.cubicol.domain.repository.MakeHomeworkRepository> { repository.MakeHomeworkRepository(get()) }
    factory { pe.com.priririo.cubicol.domain.usecase.showHomework.GetShowHomeworkUseCase(get()) }
    factory { pe.com.priririo.cubicol.domain.usecase.editHomework.GetEditHomeworkUseCase(get()) }
    factory { pe.com.priririo.cubicol.domain.usecase.makeHomework.GetMakeHomeworkUseCase(get()) }
    // course
    single<ClassroomRepository> { repository.ClassroomRepository(get(), get(), get(), get(), get()) }
    // RecordClassMapper is shared as one instance by every consumer.
    single { RecordClassMapper() }
    factory { GetCourseUseCase(get()) }
    factory { GetPublishUseCase(get()) }
    factory { GetVCSessionUseCase(get()) }
    factory { GetOnlineClassUseCase(get()) }
    factory { GetGalriTiaSelectUseCase(get()) }
    factory { GetWriteHomeworkUseCase(get()) }
    factory { GetOnlineClassRecordUseCase(get()) }
    factory { GetDownloadRecordCRUseCase(get()) }
    // virtual exams
    single<pe.com.priririo.cubicol.domain.repository.ShowAnswerRepository>(definition = app.di.ShowAnswerRepositoryDefinition)
    factory { pe.com.priririo.cubicol.domain.usecase.galriTia.GetGalriTiaUseCase(get()) }
    factory { pe.com.priririo.cubicol.domain.usecase.showAnswerExam.GetShowAnswerExamUseCase(get()) }
    // calendar
    single<pe.com.priririo.cubicol.domain.repository.CalendarRepository> { repository.CalendarRepository(get()) }
    factory { pe.com.priririo.cubicol.domain.usecase.calendar.GetMyCalendarUseCase(get()) }
}

/**
 * Koin ties each view model to the ViewModelStore of the activity or fragment that requests it, so
 * it survives configuration changes and is cleared with its owner; viewModelScope jobs such as
 * ForumViewModel's are cancelled then. A missing definition for any parameter type fails only when
 * that view model is first requested, not at startup.
 */
val viewModelModule = module {
    viewModel { SplashViewModel(get(), get(), get(), get()) }
    viewModel(definition = LoginViewModelDefinition)
    viewModel { CourierViewModel(get(), get(), get(), get()) }
    viewModel { CourierReadViewModel(get(), get(), get(), get(), get()) }
    // Thirteen get() calls fill thirteen constructor parameters, so adding or removing a parameter
    // means changing this count; two parameters of the same type are filled from the same
    // definition.
    viewModel { CourierSendViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel {
        // MainViewModel takes seventeen dependencies, all resolved by type at the moment the view
        // model is created.
        MainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // attendance, timetable, notification settings, incidents, medical attention, library
    viewModel { ConfigNotViewModel(get(), get(), get(), get(), get()) }
    viewModel { ScheduleViewModel(get(), get(), get()) }
    viewModel { IncidenceViewModel(get(), get()) }
    viewModel { MedicalViewModel(get(), get(), get()) }
    viewModel { LibraryViewModel(get()) }
    viewModel { NotificationViewModel(get(), get()) }
    // Written fully qualified because attendance.AttendanceViewModel is not imported.
    viewModel { attendance.AttendanceViewModel(get(), get(), get(), get(), get()) }
    // grades
    viewModel { brameto.handlers.QualificationViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { qualification.QualificationViewModel(get(), get(), get(), get(), get()) }
    // homework
    viewModel { app.classroom.homework.ReviewHomeworkViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { app.classroom.homework.MakeHomeworkViewModel(get(), get()) }
    viewModel { app.classroom.homework.ReviewTeacherAnswerViewModel(get(), get(), get(), get()) }
    viewModel { fileexplorer.FileExplorerViewModel(get()) }
    // ForumViewModel receives the SecureStorage from coreModule and new GetMakeHomeworkUseCase and
    // GetShowHomeworkUseCase factories; its ForumMapper must be defined in one of the modules
    // CubicolApplication starts.
    viewModel { forum.ForumViewModel(get(), get(), get(), get()) }
    // course
    viewModel { ClassroomViewModel(get(), get(), get(), get(), get()) }
    // ExerciseCourseViewModel and ExerciseDetailViewModel take eight and nine dependencies
    // respectively.
    viewModel { ExerciseCourseViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ExerciseDetailViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // virtual exams
    viewModel(definition = app.di2.GalriTiaViewModelDefinition)
    viewModel(definition = app.di2.ShowAnswerExamViewModelDefinition)
    // calendar
    viewModel { calendar.CalendarViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}
