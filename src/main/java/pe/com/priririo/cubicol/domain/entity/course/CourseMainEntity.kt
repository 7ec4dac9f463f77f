package pe.com.priririo.cubicol.domain.entity.course

/** The courses of the student a request is about. */
data class CourseMainEntity(val status: String?, val log: String?, val datos: List<CourseEntity>?) {
    data class CourseEntity(val id: String?, val nombre: String?, val color: String?, val seccion: String?, val periodo: String?)
}
