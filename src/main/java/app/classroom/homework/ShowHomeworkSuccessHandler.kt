/*
 * Gives the loaded homework the same path into the review view model as ShowHomeworkLoadHandler,
 * with no filtering or transformation.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity

/**
 * Passes the loaded homework unchanged to listHomeworkObserver.
 */
class ShowHomeworkSuccessHandler(
    private val viewModel: ReviewHomeworkViewModel
) : (ShowHomeworkMainEntity) -> Unit {
    override fun invoke(showHomeworkMainEntity: ShowHomeworkMainEntity) {
        viewModel.listHomeworkObserver(showHomeworkMainEntity)
    }
}
