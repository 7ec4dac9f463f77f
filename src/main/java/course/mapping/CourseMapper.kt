/*
 * Contract for turning a possibly null course list into course views.
 */
package course.mapping

import pe.com.priririo.cubicol.domain.entity.course.CourseMainEntity
import pe.com.priririo.cubicol.model.CourseView

interface CourseMapper {
    fun map(list: List<CourseMainEntity.CourseEntity>?): List<CourseView>
}
