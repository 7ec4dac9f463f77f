/*
 * Declares the conversion of a classroom session entity into a list of category views.
 */
package session.mapping

import pe.com.priririo.cubicol.domain.entity.dorneTec.VCSessionPrinEntity
import pe.com.priririo.cubicol.model.CategoryView

interface SessionMapper {
    fun map(entity: VCSessionPrinEntity): List<CategoryView>
}
