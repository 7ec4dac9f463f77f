/*
 * Maps a GalriTiaMainEntity to one GalriTiaView per datos entry, copying six fields in order; null
 * datos yields an empty list.
 */
package exam.mapping

import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaMainEntity
import pe.com.priririo.cubicol.model.GalriTiaView

interface ExamMapper {
    fun mapExam(entity: GalriTiaMainEntity): List<GalriTiaView>
}

class ExamMapperImpl : ExamMapper {
    override fun mapExam(entity: GalriTiaMainEntity): List<GalriTiaView> =
        entity.datos.orEmpty().map { GalriTiaView(it.idasigna, it.periodo, it.titulo, it.cursodes, it.fecini, it.fecfin) }
}
