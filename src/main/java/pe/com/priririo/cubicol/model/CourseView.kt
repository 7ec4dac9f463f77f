package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A course of the virtual classroom: its id, name, colour, section and current period. */
data class CourseView(val id: String?, val name: String?, val color: String? = null, val section: String? = null, val period: String? = null) : Serializable
