package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A photo of a publication; url is its file's path. */
data class PublishesView(val name: String?, val url: String?) : Serializable
