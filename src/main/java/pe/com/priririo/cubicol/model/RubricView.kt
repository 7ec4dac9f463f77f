package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A row of a homework's rubric. */
data class RubricView(val criterion: String?, val level: String?, val score: String?) : Serializable
