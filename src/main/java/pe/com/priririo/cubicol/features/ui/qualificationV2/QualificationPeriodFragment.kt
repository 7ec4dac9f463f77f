/*
 * Shows the school year's periods and the report card download for each period.
 * Fragment.saveReportCard is also used by QualificationFragment. The period fragment attaches the
 * view model's adapter and then collects periodsStateFlow, acting on four kinds of
 * QualificationEvent: loaded periods, a web URL, a finished download and a download error.
 * onActualPeriodReady marks the current period in the adapter, and the download button uses that
 * selection.
 */
package pe.com.priririo.cubicol.features.ui.qualificationV2

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.files.AttachFileHelper
import databinding.FragmentQualificationPeriodBinding
import fileutil.UriFileUtils
import kotlinx.coroutines.launch
import network.DownloadResponse
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.model.PeriodView
import pe.cubicol.android.colegiomarianosantos.R
import qualification.QualificationNavigator
import qualification.QualificationViewModel

/** Saves a downloaded report card among the app's downloads and opens it. */
fun Fragment.saveReportCard(response: DownloadResponse, fileName: String) {
    // The activity is taken before launching, so the coroutine keeps using it; requireActivity
    // throws if the fragment is not attached.
    val activity = requireActivity()
    // Runs in the fragment's lifecycleScope, not the view's, so the save survives a view rebuild
    // while the fragment lives.
    lifecycleScope.launch {
        // The body's length is passed as text; OkHttp reports -1 when the length is unknown.
        AttachFileHelper.downloadFile(this, response.body, activity, fileName, response.body.contentLength().toString())
            ?.let { UriFileUtils.openFile(activity, it) }
    }
}

/** The periods of the year: the current one, and each period's report card. */
class QualificationPeriodFragment : BaseFragment<FragmentQualificationPeriodBinding, QualificationViewModel>(), QualificationNavigator {
    override val myViewModel: QualificationViewModel by viewModel()
    override val getLayoutId = R.layout.fragment_qualification_period
    override val getBindingVariable = 94
    /**
     * Stays null until an OnUrlToWebIsLoad event arrives.
     */
    var webUrl: String? = null

    override fun onFragmentViewReady(view: View) {
        // Set first, so the view model's callbacks during loading reach this fragment.
        myViewModel.navigator = this
        val adapter = myViewModel.adapter
        with(viewDataBinding) {
            periods.layoutManager = LinearLayoutManager(requireContext())
            periods.adapter = adapter
            // A selectedPosition of -1 or any out-of-range position finds no period, and the tap
            // does nothing.
            downloadButton.setOnClickListener { adapter.items.getOrNull(adapter.selectedPosition)?.let(myViewModel::downloadQualificationFile) }
            webButton.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))) }
            // A swipe asks the view model to reload after its delay; the spinner stops when the
            // next period list arrives.
            swipePeriods.setOnRefreshListener { myViewModel.reloadUseCaseWithDelay() }
        }
        // The download button is visible only while this value is true.
        myViewModel.showDownloadButton.observe(viewLifecycleOwner) { viewDataBinding.downloadButton.visibility = if (it) View.VISIBLE else View.GONE }
        // Collection is tied to the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            myViewModel.periodsStateFlow.collect { event ->
                when (event) {
                    is QualificationEvent.OnPeriodIsLoad -> {
                        // The list is replaced in place, and the refresh spinner is stopped before
                        // the current period is looked up.
                        adapter.items.clear()
                        adapter.items.addAll(event.list.orEmpty())
                        adapter.notifyDataSetChanged()
                        viewDataBinding.swipePeriods.isRefreshing = false
                        myViewModel.setupActualPeriod()
                    }
                    is QualificationEvent.OnUrlToWebIsLoad -> {
                        // The web button appears once a URL arrives; nothing here hides it again.
                        webUrl = event.url
                        viewDataBinding.webButton.visibility = View.VISIBLE
                    }
                    is QualificationEvent.OnSuccessDownload -> saveReportCard(event.response, event.fileName)
                    is QualificationEvent.OnErrorDownloadNotes -> showToast(event.str)
                }
            }
        }
    }

    /** A tap only moves the highlight (the adapter does); the unit picker opens from a classroom course. */
    override fun onPeriodClicked(period: PeriodView) {}

    /**
     * Only turning the toggle on starts a download; turning it off does nothing.
     */
    override fun onDownloadToggled(period: PeriodView, checked: Boolean, position: Int) {
        if (checked) myViewModel.downloadQualificationFile(period)
    }

    /** Marks the current period. */
    override fun onActualPeriodReady() {
        // indexOfFirst gives -1 when no period is marked actual, so no period is selected and the
        // download button finds nothing.
        val adapter = myViewModel.adapter
        adapter.selectedPosition = adapter.items.indexOfFirst { it.isActual }
        adapter.notifyDataSetChanged()
    }
}
