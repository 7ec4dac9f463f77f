/*
 * Declares two mappings of a list of publication entities that may be null: one gives exercise
 * views, the other gives views of a course's publications.
 */
package publishCourse.mapping

import pe.com.priririo.cubicol.domain.entity.publish.PublishPrinEntity
import pe.com.priririo.cubicol.model.ExerciseView
import pe.com.priririo.cubicol.model.PublishForCourseView

interface PublishCourseMapper {
    fun map(list: List<PublishPrinEntity.PublishEntity>?): List<ExerciseView>
    fun mapPublishCourses(list: List<PublishPrinEntity.PublishEntity>?): List<PublishForCourseView>
}
