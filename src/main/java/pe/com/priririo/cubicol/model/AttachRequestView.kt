package pe.com.priririo.cubicol.model

import java.io.Serializable

/**
 * A file of an answer: path is the copy on the device of one to send; preview_url the path of
 * one the server holds.
 */
data class AttachRequestView(
    val publishId: String? = null,
    val attach: String? = null,
    val path: String? = null,
    val name: String? = null,
    val type: String? = null,
    val bytes: String? = null,
    val resend: String? = null,
    val cloudStorage: String? = null,
    val preview: Boolean? = null,
    val preview_url: String? = null
) : Serializable
