package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A file attached to a publication; preview_url is its file's path, bytes its size. */
data class AttachFilesView(val name: String?, val preview: Boolean?, val preview_url: String?, val bytes: String? = null) : Serializable
