package pe.com.priririo.cubicol.model

/** A session of a course (the publications' category); resume is its summary. */
data class CategoryView(val id: String?, val name: String?, val resume: String?)
