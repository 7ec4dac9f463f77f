/*
 * Shows the publications passed in the "PUBLISH_BUNDLE" argument on a wall built with
 * PublishAdapter. Tapping a publication's image or gallery opens its detail screen, and a file
 * opens its preview in the web view. The school URL from secure storage is used both by the
 * adapter and to build preview addresses.
 */
package pe.com.priririo.cubicol.features.ui.publish

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PublishAdapter
import app.adapter.UploadCallback
import databinding.FragmentPublishBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.virtual_classroom.ClassroomViewModel
import pe.com.priririo.cubicol.model.PublishForCourseView
import pe.cubicol.android.colegiomarianosantos.R
import preferences.SecureStorage

/**
 * The wall of the publications handed in "PUBLISH_BUNDLE" (a calendar's publication): a tap on
 * one or on its photos opens it, a file opens in the web view.
 */
class PublishFragment : BaseFragment<FragmentPublishBinding, ClassroomViewModel>() {
    override val myViewModel: ClassroomViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_publish
    override val getBindingVariable = 94

    /**
     * Koin injects the storage; its school URL prefixes each file's preview path.
     */
    private val secure: SecureStorage by inject()

    @Suppress("UNCHECKED_CAST")
    override fun onFragmentViewReady(view: View) {
        val navController = NavHostFragment.findNavController(this)
        // Missing arguments or a missing key give an empty list. The cast is unchecked, so a value
        // of another list type fails only when an element is used.
        val publishes = arguments?.getSerializable("PUBLISH_BUNDLE") as List<PublishForCourseView>? ?: emptyList()
        // Only IMAGE and GALLERY events navigate; every other adapter event is ignored here.
        val adapter = PublishAdapter(secure.getSchoolUrl(), { publish, event ->
            if (event == UploadCallback.Event.IMAGE || event == UploadCallback.Event.GALLERY)
                // The publication is passed to the detail screen as "ExerciseBundle".
                navController.navigate(R.id.exerciseDetailFragment, bundleOf("ExerciseBundle" to publish))
        }) { file -> navController.navigate(R.id.webViewFragment, bundleOf("url" to secure.getSchoolUrl() + file.preview_url.orEmpty())) }
        // The page address is the school URL followed by the file's preview_url. A null
        // preview_url leaves just the school URL.
        viewDataBinding.publications.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.publications.adapter = adapter
        adapter.submit(publishes)
        // The empty view depends only on the list read from the arguments, since this screen never
        // reloads it.
        viewDataBinding.emptyView.visibility = if (publishes.isEmpty()) View.VISIBLE else View.GONE
    }
}
