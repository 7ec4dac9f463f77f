/*
 * Passes each successful ShowHomeworkMainEntity straight to the view model's
 * handleHomeworkResponse, with no other processing.
 */
package app.classroom.homework

import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity

class TeacherAnswerSuccessHandler(val viewModel: ReviewTeacherAnswerViewModel) : Function1<ShowHomeworkMainEntity, Unit> {
    override fun invoke(p1: ShowHomeworkMainEntity) {
        viewModel.handleHomeworkResponse(p1)
    }
}
