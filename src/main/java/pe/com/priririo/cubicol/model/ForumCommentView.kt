package pe.com.priririo.cubicol.model

/** A comment of a forum thread, by profileId (abrName), with its files and replies. */
data class ForumCommentView(
    val id: String?,
    val profileId: String?,
    val abrName: String?,
    val comments: String?,
    val hora: String?,
    val attachments: List<AttachRequestView>?,
    val replies: MutableList<ForumCommentView>?
) {
    var expanded = false
}
