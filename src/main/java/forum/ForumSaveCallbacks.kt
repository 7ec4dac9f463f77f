/*
 * Turns the Either result of a forum save into updates on ForumViewModel. Each class is a function
 * object, so it can be passed wherever a callback of its function type is expected. Failures go to
 * the view model's base failure handler. Successes hide the loading indicator, then compare the
 * server status with "success", ignoring case. Only ForumReplySaveCallback changes the adapter's
 * comment list.
 */
package forum

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.makeHomework.MakeHomeworkPrinEntity
import pe.com.priririo.cubicol.model.ForumCommentView

/**
 * A saved reply shows in the thread: at the top, or among the replies of replyId, which then
 * opens; a refused one shows the server's log.
 */
class ForumReplySaveCallback(
    private val viewModel: ForumViewModel,
    private val comment: ForumCommentView,
    private val replyId: String?
) : (Either<Failure, MakeHomeworkPrinEntity>) -> Unit {
    override fun invoke(result: Either<Failure, MakeHomeworkPrinEntity>) {
        result.either(viewModel::handleUseCaseFailureFromBase) { saved ->
            viewModel.showLoading(false)
            if (saved.status.equals("success", true)) {
                val comments = viewModel.adapter.comments
                val parent = comments.indexOfFirst { it.id == replyId }
                // With no replyId, or an id that matches no comment, the reply becomes the new
                // first comment; a parent whose replies list is null receives nothing.
                if (replyId == null || parent < 0) comments.add(0, comment) else comments[parent].replies?.add(comment)
                viewModel.adapter.notifyDataSetChanged()
                // Example: a top insertion leaves parent at -1, so index 0, the new comment, is
                // expanded; a reply under the comment at index 3 expands index 3, since the parent
                // did not move.
                viewModel.viewModelScope.launch { expandCommentAfterDelay(viewModel, maxOf(parent, 0)) }
            } else {
                viewModel.navigator?.showMessage(saved.log.orEmpty())
            }
        }
    }
}

class ForumEitherFailureHandler(private val viewModel: ForumViewModel) : (Failure) -> Unit {
    override fun invoke(failure: Failure) = viewModel.handleUseCaseFailureFromBase(failure)
}

class ForumEitherSuccessHandler(private val viewModel: ForumViewModel) : (MakeHomeworkPrinEntity) -> Unit {
    override fun invoke(saved: MakeHomeworkPrinEntity) {
        viewModel.showLoading(false)
        if (!saved.status.equals("success", true)) viewModel.navigator?.showMessage(saved.log.orEmpty())
    }
}
