/*
 * Fetches a student's courses from ClassroomRepository.getCourses. When called through
 * UseCase.invoke, it runs on Dispatchers.IO and onResult gets the Either on the main thread.
 */
package pe.com.priririo.cubicol.domain.usecase.course

import pe.com.priririo.cubicol.domain.entity.Either
import pe.com.priririo.cubicol.domain.entity.Failure
import pe.com.priririo.cubicol.domain.entity.course.CourseMainEntity
import pe.com.priririo.cubicol.domain.repository.ClassroomRepository
import pe.com.priririo.cubicol.domain.usecase.UseCase

class GetCourseUseCase(private val repository: ClassroomRepository) : UseCase<CourseMainEntity, GetCourseUseCase.Params>() {
    data class Params(val student: String)

    /**
     * The student string is forwarded unchanged.
     */
    override suspend fun run(params: Params): Either<Failure, CourseMainEntity> = repository.getCourses(params.student)
}
