/*
 * Callbacks through which the compose screen learns of sends, replies, attachments, contacts and
 * errors.
 */
package app.courier2

import pe.com.priririo.cubicol.model.CourierContactsView

/** The compose screen, as CourierSendViewModel and its handlers reach it. */
interface ComposeReplyNavigator {
    fun onMessageSent(publicacion: String? = null)
    fun onReplySent()
    fun closeCompose()
    fun showError(message: String)
    fun showMessage(message: String)
    fun onAttachmentDeleted()
    /**
     * UploadAttachEitherHandler passes "" and 0 here when the upload returns no publicacion or
     * adjunto.
     */
    fun onAttached(folderId: String, publicacion: String, adjunto: Int, fileName: String, fileType: String)
    fun onContactSelected(contact: CourierContactsView)
}
