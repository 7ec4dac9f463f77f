/*
 * Stand-in for PdfViewPager (es.voghdev.pdfviewpager:library), which no repository serves.
 */
package es.voghdev.pdfviewpager.library.util

object FileUtil {
    /** The file name a downloaded PDF is kept under: the last segment of its URL. */
    fun extractFileNameFromURL(url: String?): String = url.orEmpty().substringBefore('?').substringAfterLast('/')
}
