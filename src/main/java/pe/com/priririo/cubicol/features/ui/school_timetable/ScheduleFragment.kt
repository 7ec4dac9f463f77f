/*
 * Shows the school timetable either as an image or as a remote PDF, depending on what the view
 * model reports. When the view is ready, the fragment registers itself as the view model's
 * navigator, starts the schedule request and observes the colour, the image URL and the bitmap.
 * The view model then calls onScheduleIsImage and, for PDFs, onUrlPdfIsChange. The PDF path runs
 * on callbacks: the pager built from the URL reports through DownloadFile.Listener, and onSuccess
 * builds the adapter and puts the pager in its container.
 */
package pe.com.priririo.cubicol.features.ui.school_timetable

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation
import databinding.FragmentScheduleBinding
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import pe.com.priririo.cubicol.features.base.BaseFragment
import pe.com.priririo.cubicol.features.ui.main.MainActivity
import pe.cubicol.android.colegiomarianosantos.R

class ScheduleFragment: BaseFragment<FragmentScheduleBinding, ScheduleViewModel>(), ScheduleNavigator,
    DownloadFile.Listener {


    /**
     * Set by onScheduleIsImage before any URL arrives, and read by setLayoutToPdf, onSuccess,
     * onUrlPdfIsChange and onDestroy.
     */
    private var scheduleIsImage: Boolean = false
    private var adapterPdf: PDFPagerAdapter? = null
    /**
     * Assigned only in onUrlPdfIsChange with a non-null URL. setLayoutToPdf is reached only from
     * onSuccess, which follows that creation.
     */
    private lateinit var remotePDFViewPager: RemotePDFViewPager
    private lateinit var navController: NavController


    override val myViewModel: ScheduleViewModel by viewModel()

    override val getBindingVariable: Int
        get() = 94

    override val getLayoutId: Int
        get() = R.layout.fragment_schedule

    private var listener: DownloadFile.Listener = this


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configView()
        setupNavigation()
    }

    private fun configView() {
        viewDataBinding.publishButton.setOnClickListener {
            // navController is lateinit and is set in setupNavigation after configView. This works
            // because the lambda runs only on a later click.
            navController.navigate(
                R.id.publishFragment,
                null,
                null
            )
        }
        viewDataBinding.menuButton.setOnClickListener {
            (activity as MainActivity).onShowDrawerRight()
        }
        // Pulled down: reloads, and the indicator is cleared at once.
        viewDataBinding.swipeSchedule.setOnRefreshListener {
            executeUseCase()
            viewDataBinding.swipeSchedule.isRefreshing = false
        }
    }

    private fun configObserver() {
        with(myViewModel) {
            colorPrimaryBackground.observe(viewLifecycleOwner) { color ->
                color?.let {
                    viewDataBinding.colorBackground.background.setTint(
                        Color.parseColor(it)
                    )
                }
            }
            // Inside with(myViewModel), loadImage is the view model's method, so a new URL starts
            // a download whose decoded bitmap comes back through image.
            urlImage.observe(viewLifecycleOwner) { loadImage(it) }
            image.observe(viewLifecycleOwner) { viewDataBinding.imageView.setImageBitmap(it) }
        }
    }

    private fun setLayoutToPdf() {
        if (!scheduleIsImage){
            viewDataBinding.pdfContainer.removeAllViews()
            viewDataBinding.pdfContainer.addView(remotePDFViewPager)
        }
    }

    private fun setupNavigation() {
        navController = Navigation.findNavController(requireActivity(), R.id.navHost)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pops only when there is a current destination. The callback is tied to
                // viewLifecycleOwner, so it is removed along with the view.
                if (navController.currentBackStackEntry?.destination != null) {
                    navController.popBackStack()
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    fun executeUseCase(){
        myViewModel.reloadUseCase()
    }


    override fun onFragmentViewReady(view: View) {
        // The navigator must be set before the request starts, or the schedule callbacks would
        // reach no fragment.
        myViewModel.navigator = this
        myViewModel.executeGetScheduleUseCase()
        myViewModel.setColor()
        // Observing after setColor still shows the colour, because LiveData hands its latest value
        // to a new observer.
        configObserver()
    }


    override fun onProgressUpdate(progress: Int, total: Int) {
        println("## EL PROGRESO ES : $progress  el total es :$total")
        // Only logs; progress equal to total marks the end of the download.
        if(progress == total){
            println("### se termino la carga")
        }
    }

    override fun onSuccess(url: String?, title: String?) {
        if (!scheduleIsImage){
            println("## ON SUCCESS PDF RUN")
            // Only runs in PDF mode, which is the only mode that creates adapterPdf. The previous
            // PDF's adapter is closed once the new one is open.
            adapterPdf = PDFPagerAdapter(requireContext(), FileUtil.extractFileNameFromURL(url)).also { adapterPdf?.close() }
            remotePDFViewPager.adapter = adapterPdf
            setLayoutToPdf()
        }

    }

    override fun onFailure(exception: Exception?) {
        exception?.printStackTrace()
    }

    override fun onScheduleIsImage(isImage: Boolean) {
        scheduleIsImage = isImage
        if (isImage){
            viewDataBinding.pdfContainer.visibility = View.GONE
            viewDataBinding.imageView.visibility = View.VISIBLE
        }else{
            viewDataBinding.pdfContainer.visibility = View.VISIBLE
            viewDataBinding.imageView.visibility = View.GONE
        }
    }

    /**
     * In PDF mode, a non-null URL replaces the pager, and the new pager reports back through
     * listener, which leads to onSuccess. A null URL is ignored.
     */
    override fun onUrlPdfIsChange(url: String?) {
        if(!scheduleIsImage){
            if (url != null) {
                remotePDFViewPager = RemotePDFViewPager(requireContext(), url, listener)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the open PDF adapter when the fragment itself is destroyed, not just its view.
        if (!scheduleIsImage){
            adapterPdf?.close()
        }
    }

    companion object {
        /** The colour observed (ObserverDispatcher kind 15) reaches its handler only when there is one. */
        fun dispatchColor(value: Any?, handler: (Any?) -> Unit) {
            if (value != null) handler(value)
        }
    }
}
