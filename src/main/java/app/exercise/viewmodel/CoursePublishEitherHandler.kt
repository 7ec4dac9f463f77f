/*
 * Unpacks a publish result for the course view model. Failures go to the shared handler. On
 * success, loading is hidden, the entity goes to publishLive, and loadingLive learns whether the
 * publish list is empty.
 */
package app.exercise.viewmodel

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.publish.PublishPrinEntity

class CoursePublishEitherHandler(private val viewModel: ExerciseCourseViewModel) :
    (Either<Failure, PublishPrinEntity>) -> Unit {
    override fun invoke(either: Either<Failure, PublishPrinEntity>) {
        either
            .either(
                viewModel::handleUseCaseFailureFromBase
            ) { publishPrinEntity ->
                with(viewModel) {
                    showLoading(false)
                    publishLive.postValue(publishPrinEntity)
                    // True when publishDataEntity is null, or when its list is null or has no
                    // items.
                    loadingLive.postValue(
                        publishPrinEntity.publishDataEntity?.publishEntities.isNullOrEmpty()
                    )
                }
            }
    }

}
