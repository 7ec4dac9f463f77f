/*
 * Forwards a click on an attachment to AttachFilesAdapter in one of two modes. The argument order
 * picks the mode: (adapter, att) gives 0 and (att, adapter) gives 1.
 */
package app.adapter

import android.view.View
import pe.com.priririo.cubicol.model.AttachFilesView

class AttachClickListener private constructor(
    val adapter: AttachFilesAdapter,
    val att: AttachFilesView,
    val value: Int
) : View.OnClickListener{

    constructor(
        adapter: AttachFilesAdapter,
        att: AttachFilesView
    ) : this(adapter,att,0)

    constructor(
        att: AttachFilesView,
        adapter: AttachFilesAdapter
    ) : this(adapter,att,1)

    override fun onClick(v: View?) {
        // Mode 0 always opens the file. Mode 1 opens preview_url only when preview is exactly
        // true, so a null or false preview also falls back to the file.
        when(value) {
            0 -> {
                adapter.onFileClick(att)
            }
            1 -> {
                if(att.preview == true){
                    adapter.onPreviewClick(att.preview_url)
                }else{
                    adapter.onFileClick(att)
                }
            }
        }
    }
}
