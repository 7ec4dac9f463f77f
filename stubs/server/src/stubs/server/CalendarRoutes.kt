/*
 * Part of the school backend stand-in (see SchoolServer): the calendar's call, over the store's
 * calendar events and the attendance taken.
 */
package stubs.server

import com.google.gson.JsonObject
import stubs.server.SchoolServer.Call

/** The calendar of a student (hijo, else the user) in a year (anio): the events and the attendance taken, in its states' colours. */
fun SchoolServer.myCalendar(call: Call): Any {
    val student = student(call, call["hijo"])
    val year = call["anio"]
    val states = list("attendanceStates").objects()
    return envelope(JsonObject().apply {
        add("eventos", list("calendarEvents").objects().filter { it.str("alumno") == student && it.str("fecha").startsWith(year) }
            .map { it.deepCopy().apply { remove("alumno") } }.toJsonArray())
        add("asistencias", map("attendance")[student]?.asJsonArray.objects().filter { it.str("fecha").startsWith(year) }.map { record ->
            JsonObject().apply {
                addProperty("fecha", record.str("fecha"))
                addProperty("estado", record.str("estado"))
                addProperty("color", states.firstOrNull { it.str("estado") == record.str("estado") }?.str("color"))
            }
        }.toJsonArray())
    })
}
