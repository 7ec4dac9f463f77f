/*
 * Turns each datos entry into a GalriTiaSelectView with its attempts mapped alongside. Null datos
 * or attempt lists become empty, a null result URL becomes empty text, and a null flag counts as
 * false.
 */
package exam.mapping

import pe.com.priririo.cubicol.domain.entity.listGalriTia.GalriTiaSelectMainEntity
import pe.com.priririo.cubicol.model.GalriTiaAttemptView
import pe.com.priririo.cubicol.model.GalriTiaSelectView

class VirtualExamMapperImpl : VirtualExamMapper {
    override fun map(entity: GalriTiaSelectMainEntity): List<GalriTiaSelectView> =
        entity.datos.orEmpty().map { exam ->
            GalriTiaSelectView(
                exam.titulo, exam.cursodes, exam.fecini, exam.fecfin, exam.urlExam,
                exam.intentosList.orEmpty().map { GalriTiaAttemptView(it.urlResult.orEmpty(), it.flgSeePointExam == true, it.flgSeeResult == true) }
            )
        }
}
