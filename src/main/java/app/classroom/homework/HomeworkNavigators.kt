/*
 * Three callback interfaces for homework screens: one for making and updating homework, with
 * attachment clicks, results and errors as strings; one for reviewing homework, its files, links
 * and teacher answers; one for showing a teacher answer's attachment.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.model.AnswerTeacherView
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.AttachRequestView

interface MakeHomeworkNavigator {
    fun onAttachmentClick(item: AttachRequestView, position: Int)
    fun onHomeworkSent(date: String)
    fun showSendError(message: String)
    fun onHomeworkUpdated()
    fun showUpdateError(message: String)
    fun showMessage(message: String)
}

interface ReviewHomeworkNavigator {
    fun openAttachFile(item: AttachFilesView)
    fun openUrl(url: String?)
    fun openAnswer(item: AnswerTeacherView)
    fun onEditSuccess()
    fun showError(message: String)
}

interface ReviewTeacherAnswerNavigator {
    fun showAttachment(view: AttachRequestView)
}
