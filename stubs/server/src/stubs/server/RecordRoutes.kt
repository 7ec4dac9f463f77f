/*
 * Part of the school backend stand-in (see SchoolServer): the notification states, a student's
 * incidents and infirmary visits.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.SchoolServer.Call
import stubs.server.SchoolServer.Companion.error

/** Turns the kinds named in ids (or type) on (status "1") or off for the user. */
internal fun SchoolServer.notificationState(call: Call): Any {
    val code = call.user!!.str("code")
    val all = map("notificationStates")
    val states = all[code]?.asJsonObject ?: JsonObject().also { all.add(code, it) }
    val ids = call["ids"].split(',').filter { it.isNotEmpty() }.ifEmpty { listOf(call["type"]) }
    if (ids.any { id -> list("notificationTypes").objects().none { it.str("codigo") == id } }) throw error(404, "Tipo de notificación no encontrado")
    ids.forEach { states.addProperty(it, call["status"] == "1") }
    return JsonObject().apply {
        addProperty("status", "success")
        addProperty("log", "Notificación actualizada")
    }
}

internal fun SchoolServer.incidents(call: Call): Any =
    envelope(map("incidents")[student(call, call["id_student"])] ?: JsonArray())

internal fun SchoolServer.medical(call: Call): Any = JsonObject().apply {
    addProperty("status", "success")
    add("attention", map("medical")[student(call, call["id_student"])] ?: JsonArray())
}
