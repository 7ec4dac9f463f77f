package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A course of the virtual classroom. */
data class CourseView(val id: String?, val name: String?) : Serializable
