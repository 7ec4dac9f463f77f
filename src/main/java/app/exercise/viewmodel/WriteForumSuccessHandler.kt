/*
 * Success callback for a homework-writing result: it keeps the ExerciseDetailViewModel given at
 * construction and forwards each WriteHomeworkMainEntity to it.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.writeHomework.WriteHomeworkMainEntity

class WriteForumSuccessHandler(private val viewModel: ExerciseDetailViewModel) :
    (WriteHomeworkMainEntity) -> Unit {
    /**
     * Passes every result unchanged to handleRecordClassResult.
     */
    override fun invoke(result: WriteHomeworkMainEntity) {
        viewModel.handleRecordClassResult(result)
    }
}
