/*
 * Turns a statistics entity into view rows, one per entry of its notes list in the same order,
 * copying each entry's description, notes and na; an empty list gives an empty result.
 */
package statistics.mapping

import pe.com.priririo.cubicol.domain.entity.qualification2.statistic.StatisticsPrinEntity
import pe.com.priririo.cubicol.model.StatisticsNoteView

interface StatisticsMapper {
    fun map(entity: StatisticsPrinEntity): List<StatisticsNoteView>
}

class StatisticsMapperImpl : StatisticsMapper {
    override fun map(entity: StatisticsPrinEntity): List<StatisticsNoteView> =
        entity.notes.map { StatisticsNoteView(it.description, it.notes, it.na) }
}
