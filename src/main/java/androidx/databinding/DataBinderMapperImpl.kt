package androidx.databinding

import android.view.View
import binding.EmailBinding
import databinding.AutocompleteItemBinding
import databinding.ComposeReplyBinding
import binding.AttendanceNoteBinding
import databinding.CategoryCourseBinding
import databinding.DialogFragmentChooseUnitBinding
import databinding.FragmentCourierBinding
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
            R.layout.compose_reply -> ComposeReplyBinding(view)
            R.layout.item_custom_autocomplete -> AutocompleteItemBinding(view)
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
            else -> null
        }
}
