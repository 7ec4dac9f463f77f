package androidx.databinding

import android.view.View
import binding.EmailBinding
import databinding.FragmentCourierBinding
import databinding.FragmentCourierReadBinding
import databinding.DownloadAttachBinding
import databinding.FileExplorerBinding
import databinding.ForumFragmentBinding
import databinding.ItemForumCommentBinding
import databinding.MakeHomeworkBinding
import databinding.ReviewHomeworkBinding
import databinding.ReviewTeacherAnswerBinding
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
            // homework
            R.layout.review_homework -> ReviewHomeworkBinding(view)
            R.layout.make_homework -> MakeHomeworkBinding(view)
            R.layout.review_teacher_answer -> ReviewTeacherAnswerBinding(view)
            R.layout.item_works_new -> DownloadAttachBinding(view)
            R.layout.file_explorer -> FileExplorerBinding(view)
            R.layout.forum_fragment -> ForumFragmentBinding(view)
            R.layout.item_forum_comment -> ItemForumCommentBinding(view)
            else -> null
        }
}
