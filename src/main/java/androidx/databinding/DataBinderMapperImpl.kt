package androidx.databinding

import android.view.View
import binding.EmailBinding
import databinding.FragmentConfigNotificationBinding
import app.databinding.LibraryBinding
import databinding.BookItemBinding
import binding.AttendanceBinding
import databinding.FragmentAttendanceBinding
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
import databinding.LoginBinding
import databinding.MainBinding
import databinding.SplashActivityBinding
import pe.cubicol.android.colegiomarianosantos.R

/**
 * The app's generated binding mapper: layout id -> binding class. DataBindingUtil loads it by name.
 */
class DataBinderMapperImpl : DataBinderMapper() {
    override fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.splash -> SplashActivityBinding(view)
            R.layout.login -> LoginBinding(view)
            R.layout.main -> MainBinding(view)
            R.layout.fragment_courier -> FragmentCourierBinding(view)
            R.layout.item_email -> EmailBinding(view)
            R.layout.fragment_courier_read -> FragmentCourierReadBinding(view)
            R.layout.fragment_config_notification -> FragmentConfigNotificationBinding(view)
            R.layout.fragment_schedule -> FragmentScheduleBinding(view)
            R.layout.fragment_incidents -> FragmentIncidentsBinding(view)
            R.layout.item_incidents -> IncidentItemBinding(view)
            R.layout.fragment_medical -> FragmentMedicalBinding(view)
            R.layout.item_medical -> MedicalItemBinding(view)
            R.layout.fragment_library -> LibraryBinding(view)
            R.layout.item_type_library -> LibraryTypeItemBinding(view)
            R.layout.item_book -> BookItemBinding(view)
            R.layout.fragment_notification -> FragmentNotificationBinding(view)
            R.layout.item_notification -> NotificationItemBinding(view)
            // grades
            R.layout.fragment_qualification -> FragmentQualificationBinding(view)
            R.layout.fragment_qualification_period -> FragmentQualificationPeriodBinding(view)
            R.layout.dialog_fragment_choose_unit -> DialogFragmentChooseUnitBinding(view)
            R.layout.item_category_course -> CategoryCourseBinding(view)
            R.layout.item_course_note_detail -> QualifyDetailBinding(view)
            R.layout.item_note_row -> NoteRowBinding(view)
            R.layout.item_attendance_note -> AttendanceNoteBinding(view)
            R.layout.item_period -> PeriodBinding(view)
            R.layout.item_unit -> UnitBinding(view)
            R.layout.fragment_attendance -> FragmentAttendanceBinding(view)
            R.layout.item_attendance -> AttendanceBinding(view)
            else -> null
        }
}
