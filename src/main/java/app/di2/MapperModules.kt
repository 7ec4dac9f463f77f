/*
 * Declares the Koin module that binds each mapper interface to one shared instance, built lazily
 * on the first lookup. Most entries construct their implementation inline with no arguments. A few
 * call get() for a constructor dependency. Four delegate to the function-object definitions in
 * this package, and two of those read SecureStorage.
 */
package app.di2

import answer.mapping.AnswerMapper
import app.login.mapping.LoginEntityMapper
import app.login.mapping.LoginMapper
import attendance.mapping.AttendanceMapper
import calendarMarker.mapping.CalendarMarkerMapper
import calendarMarker.mapping.CalendarMarkerMapperImpl
import conduct.mapping.ConductMapper
import conduct.mapping.ConductMapperImpl
import courier.mapping.ContactsMapper
import courier.mapping.ContactsMapperImpl
import courier.mapping.CourierMenuMapper
import courier.mapping.CourierMenuMapperImpl
import courier.mapping.CourierReadMapper
import courier.mapping.CourierReadMapperImpl
import courier.mapping.FileResendMapper
import courier.mapping.FileResendMapperImpl
import courier.mapping.OriginalAttachMapper
import courier.mapping.OriginalAttachMapperImpl
import courier.mapping.UserToResponseMapper
import courier.mapping.UserToResponseMapperImpl
import course.mapping.CourseMapper
import exam.mapping.ExamMapper
import exam.mapping.ExamMapperImpl
import exam.mapping.VirtualExamMapper
import exam.mapping.VirtualExamMapperImpl
import forum.mapping.ForumMapper
import homework.mapping.HomeworkMapper
import medical.attention.mapping.AttentionMapper
import medical.attention.mapping.MedicalAttentionMapper
import notification.mapping.NotificationMapper
import org.koin.dsl.module
import profile.mapping.ProfileMapper
import publish.mapping.PublishMapper
import publishCourse.mapping.PublishCourseMapper
import publishCourse.mapping.PublishCourseMapperImpl
import qualification.mapping.QualificationMapper
import qualification.mapping.QualificationMapperImpl
import rightMenu.mapping.RightMenuMapper
import rightMenu.mapping.RightMenuMapperImpl
import session.mapping.PeriodMapper
import session.mapping.PeriodMapperImpl
import session.mapping.SessionMapper
import session.mapping.SessionMapperImpl
import settings.mapping.SettingsMapper
import statistics.mapping.StatisticsMapper
import statistics.mapping.StatisticsMapperImpl

/**
 * Holds the one Koin module that binds every mapper interface the view model definitions look up.
 */
object MapperModules {
    /**
     * Each single is built on first request and then reused, so the entries need no dependency
     * order.
     */
    val mapperModule = module {
        // The type argument is the lookup key.
        single<LoginMapper> { LoginEntityMapper(get()) }
        // AttendanceMapper is constructed directly, so the key and the implementation are the same
        // class here; HomeworkMapper, AnswerMapper and ForumMapper below follow the same pattern.
        single<AttendanceMapper> { AttendanceMapper() }
        single<PeriodMapper> { PeriodMapperImpl() }
        // PublishCourseMapper and PublishMapper are separate singles, so each gets its own
        // PublishCourseMapperImpl, and a lookup of one never returns the other's instance.
        single<PublishCourseMapper> { PublishCourseMapperImpl() }
        single<PublishMapper> { PublishCourseMapperImpl() }
        single<CourierReadMapper> { CourierReadMapperImpl() }
        single<CourierMenuMapper> { CourierMenuMapperImpl() }
        single<UserToResponseMapper> { UserToResponseMapperImpl() }
        single<FileResendMapper> { FileResendMapperImpl() }
        single<OriginalAttachMapper> { OriginalAttachMapperImpl() }
        single<QualificationMapper> { QualificationMapperImpl() }
        single<ContactsMapper> { ContactsMapperImpl() }
        single<StatisticsMapper> { StatisticsMapperImpl() }
        // The type for get() is inferred from MedicalAttentionMapper's constructor parameter. If
        // nothing in the loaded modules binds it, the first lookup of AttentionMapper throws;
        // loading the module does not fail.
        single<AttentionMapper> { MedicalAttentionMapper(get()) }
        // An object can be passed as definition because each of these objects is a (Scope,
        // DefinitionParameters) function. ProfileMapperDefinition and SettingsMapperDefinition
        // need SecureStorage, which this module does not bind itself.
        single<ProfileMapper>(definition = ProfileMapperDefinition)
        // CourseMapperDefinition ignores both scope and parameters, so this single needs nothing
        // else bound.
        single<CourseMapper>(definition = CourseMapperDefinition)
        single<NotificationMapper>(definition = NotificationMapperDefinition)
        single<SettingsMapper>(definition = SettingsMapperDefinition)
        single<ConductMapper> { ConductMapperImpl() }
        // This is written with its package because the AttendanceMapper imported above comes from
        // attendance.mapping. The two interfaces are separate keys, and each needs its own entry.
        single<attendanceRecord.mapping.AttendanceMapper> { attendanceRecord.mapping.AttendanceMapperImpl(get()) }
        // SessionMapper and PeriodMapper are distinct keys with their own implementations, and
        // GalriTiaViewModelDefinition asks only for PeriodMapper.
        single<SessionMapper> { SessionMapperImpl() }
        single<HomeworkMapper> { HomeworkMapper() }
        single<AnswerMapper> { AnswerMapper() }
        single<RightMenuMapper> { RightMenuMapperImpl() }
        single<CalendarMarkerMapper> { CalendarMarkerMapperImpl() }
        single<ForumMapper> { ForumMapper() }
        // ExamMapper and VirtualExamMapper are distinct keys, and GalriTiaViewModelDefinition
        // resolves both.
        single<ExamMapper> { ExamMapperImpl() }
        single<VirtualExamMapper> { VirtualExamMapperImpl() }
    }
}
