/*
 * Part of the school backend stand-in (see SchoolServer): the report card of a student (the user,
 * or a family's child), by category and period, with conduct, attendance, statistics and the
 * report-card files of each period.
 */
package stubs.server

import com.google.gson.JsonObject
import stubs.server.SchoolServer.Answer
import stubs.server.SchoolServer.Call
import stubs.server.SchoolServer.Companion.error

private fun SchoolServer.report(call: Call): JsonObject =
    map("grades")[student(call, call["id_son"])]?.asJsonObject ?: throw error(404, "Sin calificaciones")

/** The grades by category, with the current period's number, beside the envelope's fields. */
fun SchoolServer.qualification(call: Call): Any {
    val report = report(call)
    return envelope(null).apply {
        add("numperiodo", report.get("numperiodo"))
        add("notas", report.get("notas"))
    }
}

fun SchoolServer.statistics(call: Call): Any {
    val report = report(call)
    return JsonObject().apply {
        addProperty("status", "success")
        add("numperiodo", report.get("numperiodo"))
        add("notas", report.get("estadisticas"))
    }
}

fun SchoolServer.conduct(call: Call): Any = envelope(report(call).get("conducta"))

fun SchoolServer.annualAttendance(call: Call): Any = envelope(report(call).get("asistencia"))

/** Whether the report card may be downloaded, and the grades' web page below this server. */
fun SchoolServer.reportCardDownload(call: Call): Any {
    val card = report(call).getAsJsonObject("libreta").deepCopy()
    if (card.has("url")) card.addProperty("url", url + card.str("url"))
    return envelope(card)
}

/** The report-card file of a period, as the store holds it (its type as stored). */
fun SchoolServer.reportCardFile(call: Call): Any {
    val report = report(call)
    if (report.getAsJsonObject("libreta").get("descargarLibreta")?.asBoolean != true) throw error(403, "La libreta no está habilitada")
    val file = report.getAsJsonObject("libretas").getAsJsonObject(call["periodo"]) ?: throw error(404, "Libreta no encontrada")
    return Answer(200, bytes(file), file.str("type"))
}
