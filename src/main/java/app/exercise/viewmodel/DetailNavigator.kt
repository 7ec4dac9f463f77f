/*
 * Its callbacks cover downloaded bodies, attachment and recording clicks, links, and separate
 * success and error callbacks for sending homework and family homework.
 */
package app.exercise.viewmodel

import okhttp3.ResponseBody
import pe.com.priririo.cubicol.model.AttachFilesView
import pe.com.priririo.cubicol.model.AttachRequestView
import pe.com.priririo.cubicol.model.ClassroomRecordView

/** What the exercise screen does for its view model. */
interface DetailNavigator {
    /**
     * An OkHttp ResponseBody can be read only once, and the receiver must close it.
     */
    fun onFileDownloaded(body: ResponseBody)
    fun onAttachFileClick(view: AttachFilesView)
    fun openFile(path: String?)
    fun onAttachRequestClick(view: AttachRequestView, position: Int)
    fun onClassroomRecordClick(download: Boolean, record: ClassroomRecordView)
    fun onHomeworkSent()
    fun onHomeworkError(message: String)
    fun onFamHomeworkSent()
    fun onFamHomeworkError(message: String)
    fun openLink(link: String)
    fun showError(message: String)
}
