/*
 * Picks the binding class for an inflated layout: getDataBinder compares the layout id with each
 * layout the app binds and wraps the root view in that layout's binding. A layout missing here
 * gets null, so a DataBindingUtil inflate or bind of it gets no binding object. Adapters and
 * screens that cast the result, such as CategoryCourseAdapter's Holder, depend on the pairings
 * kept here. Binding classes come from several packages, and their names need not follow the
 * layout's name.
 */
package androidx.databinding

import android.view.View
import binding.EmailBinding
import databinding.AutocompleteItemBinding
import databinding.FragmentPublishBinding
import ui.databinding.HorizontalListBinding
import ui.databinding.ItemBinding
import ui.databinding.PdfBinding
import ui.databinding.VerticalListBinding
import ui.databinding.YouTubeBinding
import databinding.ComposeReplyBinding
import databinding.FragmentConfigNotificationBinding
import app.databinding.LibraryBinding
import databinding.BookItemBinding
import binding.AttendanceBinding
import databinding.FragmentAttendanceBinding
import databinding.FragmentVirtualExamBinding
import databinding.FragmentCourierBinding
import databinding.FragmentNotificationBinding
import databinding.NotificationItemBinding
import databinding.LibraryTypeItemBinding
import databinding.FragmentIncidentsBinding
import databinding.FragmentMedicalBinding
import databinding.IncidentItemBinding
import databinding.MedicalItemBinding
import databinding.FragmentScheduleBinding
import binding.AttendanceNoteBinding
import databinding.CategoryCourseBinding
import databinding.DialogFragmentChooseUnitBinding
import databinding.FragmentQualificationBinding
import databinding.FragmentQualificationPeriodBinding
import databinding.NoteRowBinding
import databinding.PeriodBinding
import databinding.QualifyDetailBinding
import databinding.UnitBinding
import databinding.FragmentCourierReadBinding
import databinding.DownloadAttachBinding
import databinding.FileExplorerBinding
import databinding.ForumFragmentBinding
import databinding.ItemForumCommentBinding
import databinding.MakeHomeworkBinding
import databinding.ReviewHomeworkBinding
import databinding.ReviewTeacherAnswerBinding
import databinding.FragmentClassroomBinding
import databinding.FragmentCourseDetailBinding
import databinding.FragmentExerciseDetailBinding
import databinding.FragmentWebViewBinding
import databinding.VirtualExamAttemptItemBinding
import databinding.PublishGalleryItemBinding
import databinding.ItemPhotoBinding
import databinding.LoginBinding
import databinding.MainBinding
import databinding.SplashActivityBinding
import pe.cubicol.android.colegiomarianosantos.R

/**
 * The app's generated binding mapper: layout id -> binding class. DataBindingUtil loads it by name.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    /**
     * Branches are tested top to bottom and the first equal id wins; each layout id appears only
     * once, so their order doesn't change the result. Each binding is built from the view alone,
     * and any id outside the list falls to else and gives null.
     */
    override fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            // To bind a new layout, add a branch pairing its R.layout id with its binding class;
            // without one, the binding for that layout is null.
            R.layout.splash -> SplashActivityBinding(view)
            R.layout.login -> LoginBinding(view)
            R.layout.main -> MainBinding(view)
            R.layout.fragment_courier -> FragmentCourierBinding(view)
            // Here, and in several branches below, the binding's name differs from the layout's:
            // item_email gives EmailBinding.
            R.layout.item_email -> EmailBinding(view)
            R.layout.fragment_courier_read -> FragmentCourierReadBinding(view)
            R.layout.compose_reply -> ComposeReplyBinding(view)
            R.layout.item_custom_autocomplete -> AutocompleteItemBinding(view)
            R.layout.fragment_config_notification -> FragmentConfigNotificationBinding(view)
            R.layout.fragment_schedule -> FragmentScheduleBinding(view)
            R.layout.fragment_incidents -> FragmentIncidentsBinding(view)
            R.layout.item_incidents -> IncidentItemBinding(view)
            R.layout.fragment_medical -> FragmentMedicalBinding(view)
            R.layout.item_medical -> MedicalItemBinding(view)
            // fragment_library binds to LibraryBinding, which comes from app.databinding rather
            // than databinding.
            R.layout.fragment_library -> LibraryBinding(view)
            R.layout.item_type_library -> LibraryTypeItemBinding(view)
            R.layout.item_book -> BookItemBinding(view)
            R.layout.fragment_notification -> FragmentNotificationBinding(view)
            R.layout.item_notification -> NotificationItemBinding(view)
            // grades
            R.layout.fragment_qualification -> FragmentQualificationBinding(view)
            R.layout.fragment_qualification_period -> FragmentQualificationPeriodBinding(view)
            R.layout.dialog_fragment_choose_unit -> DialogFragmentChooseUnitBinding(view)
            // CategoryCourseAdapter inflates item_category_course through DataBindingUtil and
            // keeps the result as a CategoryCourseBinding, so changing the class here breaks that
            // cast.
            R.layout.item_category_course -> CategoryCourseBinding(view)
            R.layout.item_course_note_detail -> QualifyDetailBinding(view)
            R.layout.item_note_row -> NoteRowBinding(view)
            R.layout.item_attendance_note -> AttendanceNoteBinding(view)
            R.layout.item_period -> PeriodBinding(view)
            R.layout.item_unit -> UnitBinding(view)
            // homework
            R.layout.review_homework -> ReviewHomeworkBinding(view)
            R.layout.make_homework -> MakeHomeworkBinding(view)
            R.layout.review_teacher_answer -> ReviewTeacherAnswerBinding(view)
            // item_works_new is bound by DownloadAttachBinding, not by a class named after the
            // layout.
            R.layout.item_works_new -> DownloadAttachBinding(view)
            R.layout.file_explorer -> FileExplorerBinding(view)
            R.layout.forum_fragment -> ForumFragmentBinding(view)
            R.layout.item_forum_comment -> ItemForumCommentBinding(view)
            // course
            R.layout.fragment_classroom -> FragmentClassroomBinding(view)
            R.layout.fragment_course_detail -> FragmentCourseDetailBinding(view)
            R.layout.fragment_exercise_detail -> FragmentExerciseDetailBinding(view)
            R.layout.fragment_web_view -> FragmentWebViewBinding(view)
            R.layout.item_virtual_exam_multiple_attempt -> VirtualExamAttemptItemBinding(view)
            // The inner gallery item and the outer gallery row are bound by different classes:
            // PublishGalleryItemBinding here and HorizontalListBinding for item_publish_gallery
            // below.
            R.layout.item_publish_gallery_inner -> PublishGalleryItemBinding(view)
            R.layout.item_photo -> ItemPhotoBinding(view)
            R.layout.fragment_publish -> FragmentPublishBinding(view)
            R.layout.item_publish -> ItemBinding(view)
            // The publication layouts map to short names: video to YouTubeBinding, pdf to
            // PdfBinding, gallery to HorizontalListBinding and files to VerticalListBinding.
            R.layout.item_publish_video -> YouTubeBinding(view)
            R.layout.item_publish_pdf -> PdfBinding(view)
            R.layout.item_publish_gallery -> HorizontalListBinding(view)
            R.layout.item_publish_files -> VerticalListBinding(view)
            // The two attendance layouts bind to classes from two packages: the fragment from
            // databinding and the item from binding.
            R.layout.fragment_attendance -> FragmentAttendanceBinding(view)
            R.layout.item_attendance -> AttendanceBinding(view)
            // virtual exams
            R.layout.fragment_virtual_exam -> FragmentVirtualExamBinding(view)
            // calendar
            R.layout.fragment_my_calendar_event -> databinding.FragmentMyCalendarEventBinding(view)
            else -> null
        }
}
