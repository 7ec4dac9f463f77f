package pe.com.priririo.cubicol.domain.entity.onlineClassRecord

/** The recordings of a course's online classes. */
data class OnlineClassRecordMainEntity(val status: String?, val log: String?, val datos: RecordsEntity?) {
    data class RecordsEntity(val grabaciones: List<RecordEntity>?)
    data class RecordEntity(val nombre: String?, val fecha: String?, val url: String?)
}
