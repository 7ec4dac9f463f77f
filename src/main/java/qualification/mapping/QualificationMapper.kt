/*
 * Maps grade categories into category views, each with its courses, and both categories and
 * courses carry their evaluations with per-period grades. A null category or course list becomes
 * empty, while a null evaluation or grade list stays null.
 */
package qualification.mapping

import pe.com.priririo.cubicol.domain.entity.qualification2.QualificationPrinEntity
import pe.com.priririo.cubicol.model.CategoryCourseView
import pe.com.priririo.cubicol.model.EvaluationView
import pe.com.priririo.cubicol.model.QualiView
import pe.com.priririo.cubicol.model.QualificationInternalCourseView

interface QualificationMapper {
    fun map(notas: List<QualificationPrinEntity.Category>?): List<CategoryCourseView>
}

class QualificationMapperImpl : QualificationMapper {
    /**
     * Gives one view per category, in order, and a null notes value becomes empty. Each course
     * keeps its s1, s2, recovery and average values as given.
     */
    override fun map(notas: List<QualificationPrinEntity.Category>?): List<CategoryCourseView> =
        notas.orEmpty().map { category ->
            CategoryCourseView(
                category.description,
                category.notes.orEmpty(),
                category.average,
                evaluations(category.listEva),
                category.courses.orEmpty().map {
                    QualificationInternalCourseView(it.description, it.s1, it.s1Recovery, it.s2, it.s2Recovery, it.average, evaluations(it.evaluations))
                }
            )
        }

    /**
     * A null list in gives null out. Unlike courses, a missing evaluation list or grade list is
     * passed on as null rather than as an empty list.
     */
    private fun evaluations(list: List<QualificationPrinEntity.Evaluation>?): List<EvaluationView>? =
        list?.map { eva -> EvaluationView(eva.descEva, eva.listQuali?.map { QualiView(it.period, it.qualification) }) }
}
