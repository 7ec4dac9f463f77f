/*
 * Fetches one homework publication for a person and wraps its status, log and datos in
 * ShowHomeworkMainEntity. A Left failure is returned unchanged.
 */
package repository

import app.network.endpoints.ShowHomeworkEndPoints
import device.DeviceInfo
import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.showHomework.ShowHomeworkMainEntity
import pe.com.priririo.cubicol.domain.usecase.showHomework.GetShowHomeworkUseCase

/** The show-homework repository. */
class ShowHomeworkRepository(private val endPoints: ShowHomeworkEndPoints, deviceInfo: DeviceInfo) :
    pe.com.priririo.cubicol.domain.repository.ShowHomeworkRepository {
    override suspend fun showHomework(params: GetShowHomeworkUseCase.Params): Either<Failure, ShowHomeworkMainEntity> =
        with(params) {
            // The eight ids are passed from the params in this order: campus, school, course,
            // section, year, period, publication, person. The datos field is carried over without
            // mapping.
            when (val result = endPoints.getShowHomework(campusId, schoolId, courseId, sectionId, yearId, periodId, publicationId, personId)) {
                is Either.Left -> result
                is Either.Right -> Either.Right(ShowHomeworkMainEntity(result.b.status, result.b.log, result.b.datos))
            }
        }
}
