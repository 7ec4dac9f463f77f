/*
 * Shows a downloaded PDF inside the bound container by acting as the download listener. The caller
 * must set remotePDFViewPager before onSuccess fires. onSuccess builds a page adapter from the
 * file name taken from the URL and swaps the pager into pdfContainer. onFailure closes any adapter
 * that an earlier success created.
 */
package ui.holders

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import pe.com.priririo.cubicol.features.ui.school_timetable.MyCustomPDFViewPager
import ui.databinding.PdfBinding

class PdfViewHolder(binding: PdfBinding) : BindingViewHolder<PdfBinding>(binding),
    DownloadFile.Listener {

    /**
     * Must be assigned before onSuccess runs; otherwise reading it throws, and the outer catch
     * only logs the error.
     */
    lateinit var remotePDFViewPager: MyCustomPDFViewPager
    private lateinit var adapterPdf: PDFPagerAdapter


    override fun onProgressUpdate(progress: Int, total: Int) {

    }

    override fun onSuccess(url: String?, filePath: String?) {
        println("## ON SUCCESS PDF RUN")
        try {
            println("#### url pdf = > $url")
            adapterPdf =
                PDFPagerAdapter(binding.root.context, FileUtil.extractFileNameFromURL(url))
            remotePDFViewPager.adapter = adapterPdf
            remotePDFViewPager.pagingEnabled = true
            try {
                binding.pdfContainer.removeAllViews()

                binding.pdfContainer.addView(remotePDFViewPager)
            } catch (e: Exception) {
                println("## ERROR - PDDD")
            }
        } catch (e: Exception) {
            println("##ERROR LOAD PDF: ${e.message}")
        }
    }

    override fun onFailure(e: Exception?) {
        e?.let { ex ->
            ex.printStackTrace()
            if (::adapterPdf.isInitialized) {
                adapterPdf.close()
            }
        }
    }
}
