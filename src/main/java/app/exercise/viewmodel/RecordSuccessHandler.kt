/*
 * On a loaded class record, hides loading and then publishes the entity to recordClassLiveData.
 * Setting value requires the main thread.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.onlineClassRecord.OnlineClassRecordMainEntity

class RecordSuccessHandler(
    private val viewModel: ExerciseDetailViewModel
) : (OnlineClassRecordMainEntity) -> Unit {
    override fun invoke(entity: OnlineClassRecordMainEntity) {
        viewModel.showLoading(false)
        viewModel.recordClassLiveData.value = entity
    }
}
