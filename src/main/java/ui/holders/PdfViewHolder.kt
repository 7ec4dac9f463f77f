package ui.holders

import android.view.View
import app.pdf.PdfDownloader
import app.pdfutil.PdfUtils
import pe.com.priririo.cubicol.features.ui.school_timetable.MPDFPagerAdapter
import pe.com.priririo.cubicol.features.ui.school_timetable.MyCustomPDFViewPager
import ui.databinding.PdfBinding

class PdfViewHolder(binding: PdfBinding) : BindingViewHolder<PdfBinding>(binding),
    PdfDownloader.PdfDownloadCallback {

    /**
     * Must be assigned before onSuccess runs. Otherwise the access throws, and the outer catch
     * swallows it.
     */
    lateinit var remotePDFViewPager: MyCustomPDFViewPager
    private lateinit var adapterPdf: MPDFPagerAdapter

    private val self = this


    /**
     * Progress is ignored, so nothing is shown until the download succeeds.
     */
    override fun onProgressUpdate(progress: Int, total: Int) {

    }

    override fun onSuccess(url: String, filePath: String) {
        println("## ON SUCCESS PDF RUN")
        try {
            println("#### url pdf = > $url")
            adapterPdf =
                MPDFPagerAdapter(binding.root.context, PdfUtils.fetchPdf(url))
            remotePDFViewPager.adapter = adapterPdf
            remotePDFViewPager.pagingEnabled = true
            try {
                // Clearing the container first means that a repeated success detaches the pager
                // before re-adding it. This avoids the already-has-parent exception.
                binding.pdfContainer.removeAllViews()

                val v: View = remotePDFViewPager
                binding.pdfContainer.addView(v)
            } catch (e: Exception) {
                println("## ERROR - PDDD")
            }
        } catch (e: Exception) {
            println("##ERROR LOAD PDF: ${e.message}")
        }
    }

    override fun onFailure(e: Exception?) {
        // A null exception does nothing. The adapter is closed only if an earlier success created
        // it.
        e?.let { ex ->
            ex.printStackTrace()
            if (::adapterPdf.isInitialized) {
                adapterPdf.close()
            }
        }
    }
}
