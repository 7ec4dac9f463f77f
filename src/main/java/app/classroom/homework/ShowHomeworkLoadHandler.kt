package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity

/**
 * Passes the loaded homework unchanged to listHomeworkObserver, the same as the success handler.
 */
class ShowHomeworkLoadHandler(
    private val viewModel: ReviewHomeworkViewModel
) : (ShowHomeworkMainEntity) -> Unit {
    override fun invoke(showHomeworkMainEntity: ShowHomeworkMainEntity) {
        viewModel.listHomeworkObserver(showHomeworkMainEntity)
    }
}
