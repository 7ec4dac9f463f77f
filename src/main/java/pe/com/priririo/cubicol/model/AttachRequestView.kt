package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A file an exercise asks for; preview_url is the path of the one sent, if any. */
data class AttachRequestView(val name: String?, val preview: Boolean?, val preview_url: String?) : Serializable
