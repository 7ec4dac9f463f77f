package pe.com.priririo.cubicol.model

import java.io.Serializable

/** An answer to a homework: its text, its id (answerCode), the teacher's note (answerDetail) and files. */
data class AnswerTeacherView(
    val date: String,
    val answer: String,
    val answerCode: String?,
    val name: String,
    val answerDetail: String?,
    val state: String,
    val answerItems: ArrayList<AttachRequestView>?
) : Serializable
