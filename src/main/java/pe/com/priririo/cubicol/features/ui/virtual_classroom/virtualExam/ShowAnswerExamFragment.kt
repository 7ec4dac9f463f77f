/*
 * Shows the answer page of one exam attempt: the result link from the "url" argument is parsed and
 * passed to loadAnswer, and the view model's answer LiveData delivers the page as an HTML string,
 * which the observer renders in the web view.
 */
package pe.com.priririo.cubicol.features.ui.virtual_classroom.virtualExam

import android.net.Uri
import android.view.View
import databinding.FragmentWebViewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.cubicol.android.colegiomarianosantos.R
import preferences.SecureStorage
import showAnswerExam.ShowAnswerExamViewModel

/** An exam attempt's answers, named by its result link (argument "url"). */
class ShowAnswerExamFragment : BaseFragment<FragmentWebViewBinding, ShowAnswerExamViewModel>() {
    override val myViewModel: ShowAnswerExamViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_web_view
    override val getBindingVariable = 94

    private val secure: SecureStorage by inject()

    override fun onFragmentViewReady(view: View) {
        // Each delivered page replaces the whole content, and loading it with the school address
        // as base lets relative links and images in the HTML resolve against the school's site.
        myViewModel.answer.observe(viewLifecycleOwner) { page ->
            viewDataBinding.webView.loadDataWithBaseURL(secure.getSchoolUrl(), page, "text/html", "utf-8", null)
        }
        // A missing "url" argument becomes an empty string, so the parsed Uri is empty rather than
        // null.
        myViewModel.loadAnswer(Uri.parse(requireArguments().getString("url").orEmpty()))
    }
}
