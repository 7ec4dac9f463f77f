/*
 * Waits one second, then expands the comment at index and redraws its row.
 */
package forum

import kotlinx.coroutines.delay

internal suspend fun expandCommentAfterDelay(viewModel: ForumViewModel, index: Int) {
    delay(1000)
    val adapter = viewModel.adapter
    adapter.comments[index].expanded = true
    adapter.notifyItemChanged(index)
}
