/*
 * Part of the school backend stand-in (see SchoolServer): the virtual classroom's calls, over the
 * store's courses, sessions, publications, answers and recordings.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.server.SchoolServer.Call
import stubs.server.SchoolServer.Companion.error

/** The student a call is about (alumno, else the user), who must be the user or one of a family's children. */
private fun SchoolServer.pupil(call: Call): String = student(call, call["alumno"])

private fun SchoolServer.course(call: Call, student: String): JsonObject =
    list("courses").map { it.asJsonObject }.firstOrNull { it.str("id") == call["curso"] }
        ?.takeIf { course -> course.getAsJsonArray("alumnos").any { it.asString == student } }
        ?: throw error(404, "Curso no encontrado")

private fun JsonArray.without(vararg keys: String) = JsonArray().also { out ->
    forEach { item -> out.add(item.asJsonObject.deepCopy().apply { keys.forEach { remove(it) } }) }
}

/** The courses the student is enrolled in. */
fun SchoolServer.courses(call: Call): Any {
    val student = pupil(call)
    return envelope(JsonArray().also { out ->
        list("courses").filter { course -> course.asJsonObject.getAsJsonArray("alumnos").any { it.asString == student } }.forEach { out.add(it) }
    }.without("alumnos"))
}

/** The sessions of a course (curso) in a period (periodo). */
fun SchoolServer.courseSessions(call: Call): Any {
    course(call, pupil(call))
    val sessions = list("sessions").map { it.asJsonObject }.filter { it.str("curso") == call["curso"] && it.str("periodo") == call["periodo"] }
    return envelope(JsonObject().apply { add("sesiones", JsonArray().also { out -> sessions.forEach { out.add(it) } }.without("curso", "periodo")) })
}

/** A page (limite from inicio) of a course's publications, of a session (categoria), kind (tipo) and id (publicacion) when given. */
fun SchoolServer.coursePublish(call: Call): Any {
    course(call, pupil(call))
    val found = list("publications").map { it.asJsonObject }.filter {
        it.str("curso") == call["curso"] && (call["categoria"].isEmpty() || it.str("categoria") == call["categoria"]) &&
            (call["tipo"].isEmpty() || it.str("tipo") == call["tipo"]) && (call["publicacion"].isEmpty() || it.str("id") == call["publicacion"])
    }
    val page = found.drop(call["inicio"].toIntOrNull() ?: 0).take(call["limite"].toIntOrNull() ?: 100)
    val files = map("files")
    return envelope(JsonObject().apply {
        add("publicaciones", JsonArray().also { out ->
            page.forEach { publication ->
                out.add(publication.deepCopy().apply {
                    listOf("adjuntos", "solicitados", "fotos").forEach { key ->
                        add(key, JsonArray().also { list ->
                            (publication.getAsJsonArray(key) ?: JsonArray()).forEach { item ->
                                val file = item.asJsonObject.str("file")
                                list.add(JsonObject().apply {
                                    addProperty("name", item.asJsonObject.str("name"))
                                    addProperty("preview", files[file]?.asJsonObject?.str("type") == "application/pdf")
                                    if (file.isNotEmpty()) addProperty("preview_url", "files/$file")
                                })
                            }
                        })
                    }
                })
            }
        })
    })
}

/** Keeps a text answer (or forum message, foro) to the publication of a course the user's student takes. */
fun SchoolServer.writeAnswer(call: Call): Any {
    val user = call.user!!
    val publication = list("publications").map { it.asJsonObject }.firstOrNull { it.str("id") == call["publicacion"] }
        ?: throw error(404, "Publicación no encontrada")
    val student = call["familia"].ifEmpty { user.str("code") }
    if (list("courses").none { it.asJsonObject.str("id") == publication.str("curso") && it.asJsonObject.getAsJsonArray("alumnos").any { s -> s.asString == student } })
        throw error(403, "No tiene acceso a esta publicación")
    if (call["texto"].isBlank()) return envelope(null, "failure", "Escriba su respuesta")
    val forum = call["foro"].toBoolean()
    val answers = list(if (forum) "forum" else "answers")
    answers.add(JsonObject().apply {
        addProperty("publicacion", publication.str("id"))
        addProperty("usuario", user.str("code"))
        addProperty("texto", call["texto"])
        if (!forum) addProperty("intento", answers.count { it.asJsonObject.str("publicacion") == publication.str("id") && it.asJsonObject.str("usuario") == user.str("code") } + 1)
    })
    return envelope(JsonObject().apply { addProperty("flgRespuesta", false) }, log = if (forum) "Mensaje publicado" else "Respuesta enviada")
}

/** The recordings of a course's classes kept for the student. */
fun SchoolServer.courseRecords(call: Call): Any {
    val student = pupil(call)
    course(call, student)
    val records = list("records").map { it.asJsonObject }.filter { it.str("curso") == call["curso"] && it.str("alumno") == student }
    return envelope(JsonObject().apply {
        add("grabaciones", JsonArray().also { out ->
            records.forEach { out.add(JsonObject().apply { addProperty("nombre", it.str("nombre")); addProperty("fecha", it.str("fecha")); addProperty("url", "files/" + it.str("file")) }) }
        })
    })
}
