/*
 * Maps each session's id, nombre and resumen to a CategoryView. Missing datos or sessions give an
 * empty list.
 */
package session.mapping

import pe.com.priririo.cubicol.domain.entity.dorneTec.VCSessionPrinEntity
import pe.com.priririo.cubicol.model.CategoryView

class SessionMapperImpl : SessionMapper {
    override fun map(entity: VCSessionPrinEntity): List<CategoryView> =
        entity.datos?.sesiones.orEmpty().map { CategoryView(it.id, it.nombre, it.resumen) }
}
