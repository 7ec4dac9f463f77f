/*
 * Part of the school backend stand-in (see SchoolServer): homework publications, the users'
 * answers to them with their files, and the teacher's review.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.server.SchoolServer.Call
import stubs.server.SchoolServer.Companion.error
import java.util.Base64

/** A publication's or answer's files ({name, file}) as the app lists them, downloaded from files/. */
private fun SchoolServer.homeworkFiles(owner: JsonObject): JsonArray = owner.getAsJsonArray("adjuntos").objects().map { attach ->
    val size = map("files")[attach.str("file")]?.asJsonObject?.let { bytes(it).size } ?: 0
    JsonObject().apply {
        addProperty("name", attach.str("name"))
        addProperty("bytes", size.toString())
        addProperty("preview", false)
        addProperty("preview_url", "files/" + attach.str("file"))
    }
}.toJsonArray()

/**
 * A publication (publicationId) with the person's answers (lisF) and the teacher's review of the
 * latest reviewed one (publicaciones); or, for an answer's id, the teacher's answer to it. A forum
 * ("foro") lists everyone's comments, each naming its author (usuario) and the one it replies to (padre).
 */
internal fun SchoolServer.showHomework(call: Call): Any {
    val person = student(call, call["personId"])
    val answers = list("homeworkAnswers").objects()
    val publication = list("homework").objects().firstOrNull { it.str("id") == call["publicationId"] }
    val shown = if (publication != null) {
        val forum = publication.get("foro")?.asBoolean == true
        val own = answers.filter { it.str("publicacion") == publication.str("id") && (forum || it.str("owner") == person) }
        JsonObject().apply {
            addProperty("codigo", publication.str("id"))
            listOf("publicacion", "texto", "textAppHtml", "nombre", "fecpub", "fecrev", "revisado").forEach { addProperty(it, publication.str(it)) }
            add("adjuntos", homeworkFiles(publication))
            add("rubrica", publication.getAsJsonArray("rubrica") ?: JsonArray())
            add("lisF", own.map { answer ->
                JsonObject().apply {
                    addProperty("codigo", answer.str("id"))
                    addProperty("usuario", answer.str("owner"))
                    addProperty("padre", answer.str("padre"))
                    addProperty("texto", answer.str("texto"))
                    addProperty("fecpub", answer.str("fecpub"))
                    addProperty("nombre", user(answer.str("owner"))?.str("name") ?: answer.str("owner"))
                    addProperty("textAppHtml", answer.str("respuestaDocente"))
                    addProperty("revisado", if (answer.str("nota").isEmpty()) "0" else "1")
                    add("adjuntos", homeworkFiles(answer))
                }
            }.toJsonArray())
            add("publicaciones", own.lastOrNull { it.str("nota").isNotEmpty() }?.let { answer ->
                listOf(JsonObject().apply {
                    addProperty("nombre", answer.str("comentario"))
                    addProperty("fecpub", answer.str("fecrev"))
                    addProperty("texto", answer.str("nota"))
                })
            }.orEmpty().toJsonArray())
        }
    } else {
        val answer = answers.firstOrNull { it.str("id") == call["publicationId"] } ?: throw error(404, "Tarea no encontrada")
        if (answer.str("owner") != person && call.user!!.str("role") != "DOC") throw error(403, "No tiene acceso a esta respuesta")
        val homework = list("homework").objects().firstOrNull { it.str("id") == answer.str("publicacion") }
        JsonObject().apply {
            addProperty("codigo", answer.str("id"))
            addProperty("textAppHtml", answer.str("respuestaDocente"))
            addProperty("fecpub", answer.str("fecrev"))
            add("adjuntos", homeworkFiles(answer))
            add("rubrica", homework?.getAsJsonArray("rubrica") ?: JsonArray())
        }
    }
    return envelope(JsonObject().apply { add("publicaciones", JsonArray().apply { add(shown) }) })
}

/** The teacher changes a publication: its texts, dates, visibility and reviewed state (isSent). */
internal fun SchoolServer.editHomework(call: Call): Any {
    val homework = list("homework").objects().firstOrNull { it.str("id") == call["homeworkId"] } ?: throw error(404, "Tarea no encontrada")
    if (call.user!!.str("role") != "DOC") throw error(403, "Solo el docente puede editar la tarea")
    listOf("publicacion" to "title", "texto" to "description", "fecpub" to "dateStart", "fecrev" to "dateEnd").forEach { (key, field) ->
        homework.addProperty(key, call[field])
    }
    homework.addProperty("visible", call["isVisible"].toBoolean())
    homework.addProperty("revisado", if (call["isSent"].toBoolean()) "1" else "0")
    return envelope(null, log = "Tarea actualizada")
}

/**
 * Stores an answer to publishId with the file parts "adjunto0", "adjunto1"… (op
 * "publicacion-respuesta-guardar"), or replaces the text of the user's answer answerId, keeping
 * the files listed in attachmentsEdit and adding the new ones ("publicacion-respuesta-actualizar").
 */
internal fun SchoolServer.answerHomework(call: Call): Any {
    val owner = student(call, call["profileId"])
    if (list("homework").objects().none { it.str("id") == call["publishId"] }) throw error(404, "Publicación no encontrada")
    val parts = call.fields.keys.filter { Regex("adjunto\\d+").matches(it) }.sorted()
    val kept = call["attachmentsEdit"].takeIf { it.isNotEmpty() }?.let { JsonParser.parseString(it).asJsonArray.objects() }.orEmpty()
    val answers = list("homeworkAnswers")
    val answer = when (call["op"]) {
        "publicacion-respuesta-guardar" -> JsonObject().apply {
            val next = answers.objects().mapNotNull { it.str("id").removePrefix("R").toIntOrNull() }.maxOrNull() ?: 0
            addProperty("id", "R${next + 1}")
            addProperty("publicacion", call["publishId"])
            addProperty("padre", call["publishIdReply"].takeIf { it != call["publishId"] }.orEmpty())
            addProperty("owner", owner)
            add("adjuntos", JsonArray())
        }.also { answers.add(it) }
        "publicacion-respuesta-actualizar" ->
            answers.objects().firstOrNull { it.str("id") == call["answerId"] && it.str("owner") == owner } ?: throw error(404, "Respuesta no encontrada")
        else -> return envelope(null, "failure", "Operación no valida")
    }
    if (call["op"] == "publicacion-respuesta-actualizar") {
        val keep = kept.map { it.str("preview_url").removePrefix("files/") }.toSet()
        answer.add("adjuntos", answer.getAsJsonArray("adjuntos").objects().filter { it.str("file") in keep }.toJsonArray())
    }
    if (call["publishReply"].isEmpty() && parts.isEmpty() && answer.getAsJsonArray("adjuntos").size() == 0)
        return envelope(null, "failure", "Adjunte un archivo o escriba algun texto")
    parts.forEach { part ->
        val file = "tareas/${call["publishId"]}/${answer.str("id")}/${call["$part.filename"]}"
        map("files").add(file, JsonObject().apply {
            addProperty("owner", owner)
            addProperty("type", call["$part.type"])
            addProperty("base64", Base64.getEncoder().encodeToString(call[part].toByteArray(Charsets.ISO_8859_1)))
        })
        answer.getAsJsonArray("adjuntos").add(JsonObject().apply {
            addProperty("name", call["$part.filename"])
            addProperty("file", file)
        })
    }
    val today = java.time.LocalDate.now().toString()
    answer.addProperty("texto", call["publishReply"])
    answer.addProperty("fecpub", today)
    return JsonObject().apply {
        addProperty("status", "success")
        addProperty("log", "Respuesta guardada")
        add("data", JsonObject().apply { addProperty("date", today) })
    }
}
