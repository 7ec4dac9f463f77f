/*
 * A Gson model for one exam entry, with each JSON key mapped by @SerializedName. Three keys are
 * renamed: listado_intentos becomes intentosList, url_examen becomes urlExam, and url_resultado
 * becomes urlResult. Dates, minutes and attempt counts arrive as strings and are not parsed here.
 */
package app.galritia

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null. unidad is typed
 * Any?, so Gson builds whatever the JSON holds there, such as a string, a Double or a map.
 */
data class GalriTiaSelectResponse(
    @SerializedName("idasigna") val idasigna: String?,
    @SerializedName("idexamen") val idexamen: String?,
    @SerializedName("nivel") val nivel: String?,
    @SerializedName("grado") val grado: String?,
    @SerializedName("salon") val salon: String?,
    @SerializedName("periodo") val periodo: String?,
    @SerializedName("unidad") val unidad: Any?,
    @SerializedName("fecini") val fecini: String?,
    @SerializedName("fecfin") val fecfin: String?,
    @SerializedName("minutos") val minutos: String?,
    @SerializedName("intentos") val intentos: String?,
    @SerializedName("flgVerResultado") val flgVerResultado: Boolean?,
    @SerializedName("listado_intentos") val intentosList: List<ExamAttempt>?,
    @SerializedName("veces") val veces: String?,
    @SerializedName("estado") val estado: String?,
    @SerializedName("publico") val publico: String?,
    @SerializedName("vigente") val vigente: String?,
    @SerializedName("salondes") val salondes: String?,
    @SerializedName("cursodes") val cursodes: String?,
    @SerializedName("titulo") val titulo: String?,
    @SerializedName("descripcion") val descripcion: String?,
    @SerializedName("r") val r: String?,
    @SerializedName("g") val g: String?,
    @SerializedName("b") val b: String?,
    @SerializedName("url_examen") val urlExam: String?,
    @SerializedName("url_resultado") val urlResult: String?
)
