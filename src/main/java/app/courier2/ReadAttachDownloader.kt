/*
 * Saves a downloaded attachment body to a file, then tries to open it. The selected attachment's
 * name is cleaned for use as a file name, and the body is written on the fragment's lifecycle
 * scope. The saved file's extension then picks the MIME type handed to the viewer.
 */
package app.courier2

import android.webkit.MimeTypeMap
import androidx.lifecycle.lifecycleScope
import app.files.AttachFileHelper
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.features.ui.courier.CourierReadFragment
import okhttp3.ResponseBody
import pe.cubicol.android.colegiomarianosantos.R

/**
 * Runs when a ResponseBody arrives. A null value skips everything, including the loading indicator.
 */
class ReadAttachDownloader(
    private val fragment: CourierReadFragment,
) : Function1<ResponseBody?, Unit> {
    override fun invoke(p1: ResponseBody?) {
        p1?.let {
            fragment.myViewModel.showLoadingBG(true)
            // strip characters that are not wanted in the saved file name
            var namex = fragment.myAttachSelect.name ?: ""
            namex = namex.replace("(", "", false)
            namex = namex.replace(")", "", false)
            namex = namex.replace("$", "", false)
            namex = namex.replace("%", "", false)
            namex = namex.replace("@", "", false)
            namex = namex.replace("#", "", false)
            namex = namex.replace(";", "", false)
            // Colons become hyphens rather than being dropped; for example "a:b (1).pdf" turns
            // into "a-b 1.pdf".
            namex = namex.replace(":", "-", false)
            val fileName2 = namex
            // The download is saved and opened under the cleaned name fileName2.
            fragment.lifecycleScope.launch {
                val ltemp = fragment.requireActivity()
                val sz = fragment.myAttachSelect.bytes ?: "-1"
                val fNew = AttachFileHelper.downloadFile(
                    this,
                    p1,
                    ltemp,
                    fileName2,
                    sz
                )
                // The indicator is hidden once downloadFile returns, whether or not a file came
                // back.
                fragment.myViewModel.showLoadingBG(false)
                fNew?.let {
                    val fType: String?
                    try {
                        var fileName = fNew.name
                        // The text after the last dot is taken as the extension; a name with no
                        // dot yields the whole name, and if MimeTypeMap does not know it the type
                        // falls back to empty.
                        val pos = fileName.split(".")
                        val fileType = pos[pos.size - 1]
                        fType = if (MimeTypeMap.getSingleton().hasExtension(fileType))
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType)
                        else ""

                        // Any exception while resolving the type or opening the file ends in a
                        // toast rather than propagating.
                        AttachFileHelper.openFile(fragment.requireActivity(), fragment.requireContext(), fType ?: "", fileName2)
                    } catch (e: Exception) { fragment.showToast(fragment.getString(R.string.strNoVisorFile)) }
                }
            }
        }
    }
}
