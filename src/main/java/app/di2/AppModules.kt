package app.di2

import answer.mapping.AnswerMapper
import app.login.mapping.LoginMapper
import attendance.mapping.AttendanceMapper
import calendar.mapping.CalendarMapper
import calendarMarker.mapping.CalendarMarkerMapper
import conduct.mapping.ConductMapper
import courier.mapping.ContactsMapper
import courier.mapping.CourierMenuMapper
import courier.mapping.CourierReadMapper
import courier.mapping.CourierSentMapper
import courier.mapping.FileResendMapper
import courier.mapping.OriginalAttachMapper
import courier.mapping.UserToResponseMapper
import course.mapping.CourseMapper
import exam.mapping.ExamMapper
import exam.mapping.VirtualExamMapper
import forum.mapping.BadgeMapper
import forum.mapping.ForumMapper
import grade.mapping.GradeMapper
import homework.mapping.HomeworkMapper
import medical.attention.mapping.AttentionMapper
import notification.mapping.NotificationMapper
import org.koin.dsl.module
import profile.mapping.ProfileMapper
import publish.mapping.PublishMapper
import publishCourse.mapping.PublishCourseMapper
import qualification.mapping.QualificationMapper
import quiz.mapping.QuizMapper
import report.mapping.ReportMapper
import rightMenu.mapping.RightMenuMapper
import session.mapping.AuthMapper
import session.mapping.PeriodMapper
import session.mapping.SessionMapper
import session.repository.SessionRepository
import settings.mapping.SettingsMapper
import statistics.mapping.StatisticsMapper

/**
 * Holds the one Koin module that binds the session repository and every mapper interface the view
 * model definitions look up.
 */
object AppModules {
    /**
     * Each single is built on first request and then reused, so the entries need no dependency
     * order.
     */
    val appModule = module {
        // The type argument is the lookup key. Each definition object only has to return that
        // type, so its name does not say what it builds.
        single<SessionRepository>(definition = CoreSessionDefinition)
        single<LoginMapper>(definition = CoreNetworkDefinition)
        single<AttendanceMapper>(definition = CoreStorageDefinition)
        single<PeriodMapper>(definition = CoreRepositoryDefinition)
        single<AuthMapper>(definition = CoreAuthDefinition)
        single<ReportMapper>(definition = CoreLoggingDefinition)
        single<PublishCourseMapper>(definition = CoreMessagingDefinition)
        single<PublishMapper>(definition = CoreAnalyticsDefinition)
        single<CourierSentMapper>(definition = CoreSyncDefinition)
        single<CourierReadMapper>(definition = CoreCacheDefinition)
        single<CourierMenuMapper>(definition = CoreDatabaseDefinition)
        single<UserToResponseMapper>(definition = CoreConfigDefinition)
        single<FileResendMapper>(definition = CoreUseCaseDefinition)
        single<OriginalAttachMapper>(definition = CoreMapperDefinition)
        single<QualificationMapper>(definition = CoreDataSourceDefinition)
        single<GradeMapper>(definition = CoreTokenDefinition)
        single<ContactsMapper>(definition = CoreFormatterDefinition)
        single<StatisticsMapper>(definition = CoreValidatorDefinition)
        single<AttentionMapper>(definition = CoreExamDefinition)
        single<ProfileMapper>(definition = CoreProfileDefinition)
        single<CourseMapper>(definition = CoreCourseDefinition)
        single<NotificationMapper>(definition = CoreNotificationDefinition)
        single<SettingsMapper>(definition = CoreSettingsDefinition)
        single<ConductMapper>(definition = CoreSchedulerDefinition)
        // This is written with its package because the AttendanceMapper imported above comes from
        // attendance.mapping. The two interfaces are separate keys, and each needs its own entry.
        single<attendanceRecord.mapping.AttendanceMapper>(definition = CoreReportDefinition)
        single<SessionMapper>(definition = CoreAttendanceDefinition)
        single<HomeworkMapper>(definition = CoreGradeDefinition)
        single<AnswerMapper>(definition = CoreEnrollmentDefinition)
        single<RightMenuMapper>(definition = CoreTranscriptDefinition)
        single<CalendarMarkerMapper>(definition = CoreLessonDefinition)
        single<QuizMapper>(definition = CoreQuizDefinition)
        single<ForumMapper>(definition = CoreForumDefinition)
        single<BadgeMapper>(definition = CoreBadgeDefinition)
        single<CalendarMapper>(definition = CoreCalendarDefinition)
        // ExamMapper and VirtualExamMapper are distinct keys, and VirtualClassViewModelDefinition
        // resolves both.
        single<ExamMapper>(definition = CoreResourceDefinition)
        single<VirtualExamMapper>(definition = CoreUploadDefinition)
    }
}
