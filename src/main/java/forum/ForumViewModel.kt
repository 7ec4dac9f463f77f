/*
 * Keeps one ForumCommentAdapter for the view model's lifetime and fills it from the show-homework
 * use case. loadThread sends the publication id together with the campus, school, course, section,
 * year and period read from SecureStorage. On success it hides the indicator and replaces the
 * adapter's list with ForumMapper's output; ForumReplySaveCallback later edits that same list in
 * place.
 */
package forum

import androidx.lifecycle.viewModelScope
import forum.mapping.ForumMapper
import pe.com.priririo.cubicol.domain.usecase.makeHomework.GetMakeHomeworkUseCase
import pe.com.priririo.cubicol.domain.usecase.showHomework.GetShowHomeworkUseCase
import pe.com.priririo.cubicol.features.adapter.ForumCommentAdapter
import pe.com.priririo.cubicol.features.base.BaseViewModel
import preferences.SecureStorage

/**
 * The only screen call the save callbacks make; they pass the server's log, or an empty string
 * when the log is null.
 */
interface ForumNavigator {
    fun showMessage(message: String)
}

/** A forum thread: its comments, read as the publication's answers, and the replies sent to it. */
class ForumViewModel(
    val secureStorage: SecureStorage,
    val useCase: GetMakeHomeworkUseCase,
    private val showUseCase: GetShowHomeworkUseCase,
    private val mapper: ForumMapper
) : BaseViewModel<ForumNavigator>() {
    val adapter = ForumCommentAdapter(mutableListOf())

    fun loadThread(publishId: String) {
        showLoading(true)
        showUseCase(viewModelScope, GetShowHomeworkUseCase.Params(
            campusId = secureStorage.getCampusId(), schoolId = secureStorage.getSchoolId(), courseId = secureStorage.getCourseId(),
            sectionId = secureStorage.getSectionId(), yearId = secureStorage.getYearId(), periodId = secureStorage.getPeriodId(),
            publicationId = publishId, personId = null
        )) { result ->
            result.either(::handleUseCaseFailureFromBase) { thread ->
                showLoading(false)
                // Clearing first makes a reload replace the thread instead of appending a second
                // copy of every comment.
                adapter.comments.clear()
                adapter.comments.addAll(mapper.map(thread))
                adapter.notifyDataSetChanged()
            }
        }
    }
}
