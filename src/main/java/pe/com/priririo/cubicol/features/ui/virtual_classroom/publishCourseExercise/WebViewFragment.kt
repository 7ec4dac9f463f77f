package pe.com.priririo.cubicol.features.ui.virtual_classroom.publishCourseExercise

import android.view.View
import android.webkit.CookieManager
import android.webkit.WebViewClient
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.exercise.viewmodel.WebViewBackCallback
import databinding.FragmentWebViewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.ui.virtual_classroom.ClassroomViewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.cubicol.android.colegiomarianosantos.R

/** A page of the classroom (a link publication, a preview, an exam's result) at argument "url". */
class WebViewFragment : BaseFragment<FragmentWebViewBinding, ClassroomViewModel>() {
    override val myViewModel: ClassroomViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_web_view
    override val getBindingVariable = 94

    lateinit var navController: NavController

    override fun onFragmentViewReady(view: View) {
        navController = NavHostFragment.findNavController(this)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, WebViewBackCallback(this))
        viewDataBinding.webView.webViewClient = WebViewClient()
        // The school's pages and files open in the session of the web login.
        CookieManager.getInstance().setCookie(myViewModel.secure.getSchoolUrl(), myViewModel.secure.getCookie())
        viewDataBinding.webView.loadUrl(requireArguments().getString("url").orEmpty())
    }
}
