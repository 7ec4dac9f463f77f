package app.galritia

import com.google.gson.annotations.SerializedName

/** One attempt at an exam. */
data class ExamAttempt(
    @SerializedName("url_resultado") val urlResult: String?,
    @SerializedName("flgVerResultado") val flgSeeResult: Boolean?,
    @SerializedName("flgVerPuntaje") val flgSeePointExam: Boolean?
)
