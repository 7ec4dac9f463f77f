/*
 * Maps course entities to course views field by field. A null list gives an empty result.
 */
package course.mapping

import pe.com.priririo.cubicol.domain.entity.course.CourseMainEntity
import pe.com.priririo.cubicol.model.CourseView

class CourseMapperImpl : CourseMapper {
    override fun map(list: List<CourseMainEntity.CourseEntity>?): List<CourseView> =
        list.orEmpty().map { CourseView(it.id, it.nombre, it.color, it.seccion, it.periodo) }
}
