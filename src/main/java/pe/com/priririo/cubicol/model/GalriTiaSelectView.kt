package pe.com.priririo.cubicol.model

import java.io.Serializable

/** A virtual exam of a course, with its attempts. */
data class GalriTiaSelectView(
    val title: String?,
    val course: String?,
    val dateStart: String?,
    val dateEnd: String?,
    val urlExam: String?,
    val attempts: List<GalriTiaAttemptView>
) : Serializable

/** One attempt at an exam: where its result is and what may be seen. */
data class GalriTiaAttemptView(val urlResult: String, val flgSeePointExam: Boolean, val flgSeeResult: Boolean) : Serializable
