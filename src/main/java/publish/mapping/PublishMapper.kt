/*
 * Declares how a list of publication entities, possibly null, is mapped to views of a course's
 * publications.
 */
package publish.mapping

import pe.com.priririo.cubicol.domain.entity.publish.PublishPrinEntity
import pe.com.priririo.cubicol.model.PublishForCourseView

interface PublishMapper {
    fun mapPublishes(list: List<PublishPrinEntity.PublishEntity>?): List<PublishForCourseView>
}
