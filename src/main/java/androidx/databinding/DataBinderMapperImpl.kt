package androidx.databinding

import android.view.View
import binding.EmailBinding
import databinding.FragmentCourierBinding
import databinding.FragmentCourierReadBinding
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
    override fun getDataBinder(view: View, layoutId: Int): ViewDataBinding? =
        when (layoutId) {
            R.layout.splash -> SplashActivityBinding(view)
            R.layout.login -> LoginBinding(view)
            R.layout.main -> MainBinding(view)
            R.layout.fragment_courier -> FragmentCourierBinding(view)
            R.layout.item_email -> EmailBinding(view)
            R.layout.fragment_courier_read -> FragmentCourierReadBinding(view)
            // course
            R.layout.fragment_classroom -> FragmentClassroomBinding(view)
            R.layout.fragment_course_detail -> FragmentCourseDetailBinding(view)
            R.layout.fragment_exercise_detail -> FragmentExerciseDetailBinding(view)
            R.layout.fragment_web_view -> FragmentWebViewBinding(view)
            R.layout.item_virtual_exam_multiple_attempt -> VirtualExamAttemptItemBinding(view)
            R.layout.item_publish_gallery_inner -> PublishGalleryItemBinding(view)
            R.layout.item_photo -> ItemPhotoBinding(view)
            else -> null
        }
}
