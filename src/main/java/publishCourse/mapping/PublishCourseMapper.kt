package publishCourse.mapping

import pe.com.priririo.cubicol.domain.entity.publish.PublishPrinEntity
import pe.com.priririo.cubicol.model.ExerciseView

interface PublishCourseMapper {
    fun map(list: List<PublishPrinEntity.PublishEntity>?): List<ExerciseView>
}
