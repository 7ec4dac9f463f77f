/*
 * Declares the conversion of a GalriTiaSelectMainEntity into a list of GalriTiaSelectView.
 */
package exam.mapping

import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaSelectMainEntity
import pe.com.priririo.cubicol.model.GalriTiaSelectView

interface VirtualExamMapper {
    fun map(entity: GalriTiaSelectMainEntity): List<GalriTiaSelectView>
}
