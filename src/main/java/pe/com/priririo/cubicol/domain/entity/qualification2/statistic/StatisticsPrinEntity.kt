package pe.com.priririo.cubicol.domain.entity.qualification2.statistic

/** The statistics of a student's grades: each course's notes by period and the class average. */
data class StatisticsPrinEntity(val numPeriod: String?, val notes: List<Note>) {
    data class Note(val description: String?, val notes: List<String>, val na: String?)
}
