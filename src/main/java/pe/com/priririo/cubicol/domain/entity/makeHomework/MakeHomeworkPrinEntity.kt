package pe.com.priririo.cubicol.domain.entity.makeHomework

/** The answer to a sent or updated homework answer (or forum reply); data.date is when it was stored. */
data class MakeHomeworkPrinEntity(val status: String?, val log: String?, val data: MakeHomeworkDataEntity?)

data class MakeHomeworkDataEntity(val date: String?)
