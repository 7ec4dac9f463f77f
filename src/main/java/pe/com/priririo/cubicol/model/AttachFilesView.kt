package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A file attached to an exercise; preview_url is its file's path. */
data class AttachFilesView(val name: String?, val preview: Boolean?, val preview_url: String?) : Serializable
