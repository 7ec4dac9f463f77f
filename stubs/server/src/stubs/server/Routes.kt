/*
 * Part of the school backend stand-in (see SchoolServer): what each call does to the store.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import stubs.server.SchoolServer.Answer
import stubs.server.SchoolServer.Call
import stubs.server.SchoolServer.Companion.error
import java.util.Base64

object Routes {
    val all: Map<String, (SchoolServer, Call) -> Any> = mapOf(
        "token" to { server: SchoolServer, _: Call -> server.envelope(JsonObject().apply { addProperty("access_token", server.accessToken()) }) },
        "init" to SchoolServer::initSession,
        "config/login" to { server: SchoolServer, _: Call -> server.envelope(server.map("config")) },
        "oauth2/token" to SchoolServer::exchangeCode,
        "login" to SchoolServer::login,
        "webview/login" to SchoolServer::webLogin,
        "family/sons" to SchoolServer::sons,
        "family/enrollment" to SchoolServer::enrollment,
        "qualification" to SchoolServer::qualification,
        "qualification/statistics" to SchoolServer::statistics,
        "qualification/conduct" to SchoolServer::conduct,
        "qualification/attendance" to SchoolServer::annualAttendance,
        "qualification/download" to SchoolServer::reportCardDownload,
        "qualification/file" to SchoolServer::reportCardFile,
        "schedule" to SchoolServer::schedule,
        "attendance" to SchoolServer::attendance,
        "courier/messages" to SchoolServer::messages,
        "courier/read" to SchoolServer::read,
        "courier/move" to SchoolServer::move,
        "courier/contacts" to SchoolServer::contacts,
        "courier/attachment/delete" to SchoolServer::deleteAttachment,
        "courier/attachment/upload" to SchoolServer::upload,
        "courier/write" to SchoolServer::write,
        "courier/save" to SchoolServer::saveDraft,
        "courier/send" to SchoolServer::send,
        "notification/types" to SchoolServer::notificationTypes,
        "advertising" to SchoolServer::advertising,
        "files/" to SchoolServer::file,
        "exam/answer" to SchoolServer::examAnswer,
        "homework/show" to SchoolServer::showHomework,
        "homework/edit" to SchoolServer::editHomework,
        "homework/answer" to SchoolServer::answerHomework,
        "classroom/link" to SchoolServer::classLink,
        "classroom/periods" to SchoolServer::periods,
        "exams/select" to SchoolServer::exams,
        "exams" to SchoolServer::exams,
        "menu/user" to SchoolServer::userMenu,
        "courier/menu" to SchoolServer::courierMenu,
        "app/check" to { server: SchoolServer, _: Call -> server.envelope(server.map("app")) },
        "app/version" to SchoolServer::appVersion,
        "notification/state" to SchoolServer::notificationState,
        "incidents" to SchoolServer::incidents,
        "medical" to SchoolServer::medical,
        "library" to { server: SchoolServer, _: Call -> server.envelope(server.list("library")) },
        "classroom/courses" to SchoolServer::courses,
        "classroom/sessions" to SchoolServer::courseSessions,
        "classroom/publish" to SchoolServer::coursePublish,
        "classroom/homework/write" to SchoolServer::writeAnswer,
        "classroom/records" to SchoolServer::courseRecords,
        "calendar" to SchoolServer::myCalendar,
    )
}

internal fun JsonArray?.objects(): List<JsonObject> = this?.map { it.asJsonObject }.orEmpty()

internal fun Iterable<JsonElement>.toJsonArray(): JsonArray = JsonArray().also { array -> forEach { array.add(it) } }

/** The student a call is about: the user, or one of a family's children; anyone else is refused. */
internal fun SchoolServer.student(call: Call, code: String): String {
    val user = call.user!!
    val own = code.ifEmpty { user.str("code") }
    if (own != user.str("code") && user.getAsJsonArray("sons")?.any { it.asString == own } != true)
        throw error(403, "No tiene acceso a este alumno")
    return own
}

private fun SchoolServer.children(user: JsonObject): JsonArray =
    (user.getAsJsonArray("sons") ?: JsonArray()).mapNotNull { map("students")[it.asString] }.toJsonArray()

private fun SchoolServer.initSession(call: Call): Any {
    val school = map("school")
    if (school.str("id") != call["schoolId"]) return envelope(null, "failure", "Colegio no registrado: ${call["schoolId"]}")
    return envelope(school)
}

/** Google's token endpoint: the server auth code of a sign-in (the account) becomes an id token. */
private fun SchoolServer.exchangeCode(call: Call): Any {
    // Any code containing '@' passes here, and only an id_token comes back. Google's token
    // endpoint accepts only codes it issued, and it also returns an access token.
    if (!call["code"].contains('@')) throw Answer(400, """{"error":"invalid_grant"}""".toByteArray())
    return JsonObject().apply { addProperty("id_token", idToken(call["code"])) }
}

/**
 * A Google sign-in names the account by its id token; a renewal with no password, the user of the
 * session token the call carries, by its login; otherwise login and password.
 */
private fun SchoolServer.login(call: Call): Any {
    val users = list("users").objects()
    val user = if (call["idusuario"].isNotEmpty()) {
        val email = idTokenEmail(call["idusuario"]) ?: return envelope(null, "failure", "Token de Google no valido")
        users.firstOrNull { it.str("email") == email } ?: return envelope(null, "failure", "La cuenta $email no está registrada en el colegio")
    } else if (call["pass"].isEmpty() && call.user != null) {
        call.user.takeIf { it.str("login") == call["login"] } ?: return envelope(null, "failure", "Usuario o contraseña incorrectos")
    } else {
        users.firstOrNull { it.str("login") == call["login"] && it.str("pass") == call["pass"] }
            ?: return envelope(null, "failure", "Usuario o contraseña incorrectos")
    }
    return envelope(JsonObject().apply {
        addProperty("levelString", user.str("level"))
        addProperty("secString", signIn(user))
        add("usuario", JsonObject().apply {
            addProperty("login", user.str("login"))
            addProperty("codigo", user.str("code"))
            addProperty("nombre", user.str("name"))
            addProperty("perfil", user.str("role"))
            addProperty("grado", map("students")[user.str("code")]?.asJsonObject?.str("salondes"))
            addProperty("descripcion", user.str("description"))
            addProperty("resumen", user.str("summary"))
        })
        add("sons", if (user.str("role") == "FAM") children(user) else JsonArray().apply { map("students")[user.str("code")]?.let { add(it) } })
    })
}

private fun SchoolServer.sons(call: Call): Any {
    val user = call.user!!
    if (user.str("role") != "FAM" || call["id_parent"] != user.str("code")) throw error(403, "Solo la familia puede ver a sus hijos")
    return envelope(children(user))
}

private fun SchoolServer.enrollment(call: Call): Any {
    val son = map("students")[student(call, call["son"])]?.asJsonObject ?: throw error(404, "Alumno no encontrado")
    son.addProperty("matricula", call["matricula"])
    return Answer(200, "success".toByteArray(), "text/plain")
}

private fun SchoolServer.schedule(call: Call): Any {
    val schedule = map("schedules")[student(call, call["id_student"])]?.asJsonObject
    return JsonObject().apply {
        addProperty("status", "success")
        add("horario", JsonObject().apply {
            addProperty("type", schedule?.str("type"))
            addProperty("exists", schedule != null)
            addProperty("url", schedule?.let { url + it.str("url") })
        })
    }
}

/** The student's (token) records in the dates and course asked, each in its state's colour, and the count of each state. */
private fun SchoolServer.attendance(call: Call): Any {
    val records = (map("attendance")[student(call, call["token"])]?.asJsonArray ?: JsonArray()).objects().filter { record ->
        val date = record.str("fecha")
        (call["fromDate"].isEmpty() || date >= call["fromDate"]) && (call["toDate"].isEmpty() || date <= call["toDate"]) &&
            (call["curso"].isEmpty() || record.str("curso") == call["curso"])
    }
    val states = list("attendanceStates").objects()
    return envelope(JsonObject().apply {
        add("estados", states.map { state ->
            state.deepCopy().apply { addProperty("cantidad", records.count { it.str("estado") == state.str("estado") }) }
        }.toJsonArray())
        add("asistencias", records.map { record ->
            record.deepCopy().apply { addProperty("color", states.firstOrNull { it.str("estado") == record.str("estado") }?.str("color")) }
        }.toJsonArray())
    })
}

private fun SchoolServer.mailbox(call: Call): List<JsonObject> = list("messages").objects().filter { it.str("owner") == call.user!!.str("code") }

private fun String.plain(): String = replace(Regex("<[^>]*>"), "")

/** A page (query_type, of segment_id messages) of a folder (schedule_id), narrowed by search. */
private fun SchoolServer.messages(call: Call): Any {
    val size = call["segment_id"].toIntOrNull()?.takeIf { it > 0 } ?: 20
    val page = call["query_type"].toIntOrNull() ?: 0
    val search = call["search"].trim()
    val folder = mailbox(call).filter { call["schedule_id"].isEmpty() || it.str("etiqueta") == call["schedule_id"] }
        .filter { message ->
            search.isEmpty() || listOf(message.str("titulo"), message.str("texto").plain(), message.str("nombre")).any { it.contains(search, true) }
        }
    return envelope(JsonObject().apply { add("mensajes", folder.drop(page * size).take(size).toJsonArray()) })
}

/** Opens a message (text = its publicacion) and marks it read; attachments name their files/ path. */
private fun SchoolServer.read(call: Call): Any {
    val message = mailbox(call).firstOrNull { it.str("publicacion") == call["text"] } ?: throw error(404, "Mensaje no encontrado")
    message.addProperty("leido", "1")
    return envelope(message.deepCopy().apply {
        addProperty("de", "${message.str("nombre")} <${message.str("usuario")}>")
        addProperty("textoPlano", message.str("texto").plain())
        add("adjuntos", (message.getAsJsonArray("adjuntos") ?: JsonArray()).objects().map { attach ->
            val file = map("files")[attach.str("file")]?.asJsonObject
            JsonObject().apply {
                addProperty("name", attach.str("name"))
                addProperty("bytes", file?.let { bytes(it).size.toString() } ?: "0")
                addProperty("preview", file?.str("type")?.let { it.startsWith("image/") || it == "application/pdf" } ?: false)
                addProperty("preview_url", "files/" + attach.str("file"))
            }
        }.toJsonArray())
    })
}

/** Moves the user's messages (ids, comma-separated) found in folder destino, if given, to folder status. */
private fun SchoolServer.move(call: Call): Any {
    val target = call["status"].ifEmpty { "4" }
    if (list("folders").objects().none { it.str("etiqueta") == target }) throw error(404, "Carpeta no encontrada")
    val ids = call["ids"].split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    val moved = mailbox(call).filter { it.str("publicacion") in ids && (call["destino"].isEmpty() || it.str("etiqueta") == call["destino"]) }
    if (moved.isEmpty()) return envelope(null, "failure", "Mensaje no encontrado")
    moved.forEach { it.addProperty("etiqueta", target) }
    return envelope(null, log = "Mensajes movidos")
}

private fun SchoolServer.contacts(call: Call): Any =
    envelope(JsonObject().apply {
        add("contactos", list("users").objects().filter { it.str("code") != call.user!!.str("code") }.map { user ->
            JsonObject().apply {
                addProperty("usuario", user.str("code"))
                addProperty("nombre", user.str("name"))
                addProperty("perfil", user.str("role"))
            }
        }.toJsonArray())
    })

private fun SchoolServer.deleteAttachment(call: Call): Any {
    val uploads = list("uploads")
    val upload = uploads.objects().firstOrNull { it.str("id") == call["idcarta"] && it.str("owner") == call.user!!.str("code") }
        ?: throw error(404, "Adjunto no encontrado")
    uploads.remove(upload)
    return envelope(null, log = "Adjunto eliminado")
}

/** The user's draft (folder "3") with this publicacion, if any. */
private fun SchoolServer.draft(call: Call, id: String): JsonObject? =
    mailbox(call).firstOrNull { id.isNotEmpty() && it.str("publicacion") == id && it.str("etiqueta") == "3" }

/** The draft id names, or a new one; one for a message of the mailbox (a forward) takes its attachments. */
private fun SchoolServer.draftFor(call: Call, id: String): JsonObject = draft(call, id) ?: newMessage(call, call.user!!.str("code"), "3").also { draft ->
    list("messages").add(draft)
    mailbox(call).firstOrNull { id.isNotEmpty() && it.str("publicacion") == id }?.getAsJsonArray("adjuntos")?.objects()?.forEach { attach ->
        list("uploads").add(JsonObject().apply {
            addProperty("id", nextId("uploads", ""))
            addProperty("owner", draft.str("owner"))
            addProperty("publicacion", draft.str("publicacion"))
            addProperty("name", attach.str("name"))
            addProperty("file", attach.str("file"))
        })
    }
}

private fun SchoolServer.nextId(name: String, prefix: String): String =
    prefix + ((list(name).objects().mapNotNull { it.str(if (name == "messages") "publicacion" else "id").removePrefix(prefix).toIntOrNull() }.maxOrNull() ?: 0) + 1)

/** A new message of owner in folder, written by the signed-in user. */
private fun SchoolServer.newMessage(call: Call, owner: String, folder: String): JsonObject {
    val user = call.user!!
    val today = java.time.LocalDate.now().toString()
    return JsonObject().apply {
        addProperty("owner", owner)
        addProperty("publicacion", nextId("messages", "M"))
        addProperty("etiqueta", folder)
        addProperty("leido", if (owner == user.str("code")) "1" else "0")
        addProperty("marca", "0")
        addProperty("feclec", "")
        addProperty("titulo", call["subject"])
        addProperty("texto", call["message"])
        addProperty("fecpub", today)
        addProperty("importancia", "0")
        addProperty("adjunto", "0")
        addProperty("usuario", user.str("code"))
        addProperty("nombre", user.str("name"))
        addProperty("fecreg", today)
        addProperty("fecmod", today)
        addProperty("url_foto_usuario", "")
        listOf("para" to "to", "cc" to "cc", "cco" to "cco").forEach { (key, field) ->
            add(key, call[field].split(',').map { it.trim() }.filter { it.isNotEmpty() }
                .map { JsonObject().apply { addProperty("usuario", it) } }.toJsonArray())
        }
        add("adjuntos", JsonArray())
    }
}

/** The draft's uploaded files, by upload (id, owner, publicacion, name, file). */
private fun SchoolServer.uploads(call: Call, draft: String): List<JsonObject> =
    list("uploads").objects().filter { it.str("owner") == call.user!!.str("code") && it.str("publicacion") == draft }

/** Saves the draft named by publicacion in place, or a new one in "Borradores". */
private fun SchoolServer.saveDraft(call: Call): Any {
    val code = call.user!!.str("code")
    val draft = draftFor(call, call["publicacion"])
    val saved = newMessage(call, code, "3")
    listOf("titulo", "texto", "fecmod", "para", "cc", "cco").forEach { draft.add(it, saved[it]) }
    return envelope(JsonObject().apply { addProperty("publicacion", draft.str("publicacion")) }, log = "Borrador guardado")
}

/** Stores the file part "adjunto" for the draft folderId (a new draft when there is none) and under files/. */
private fun SchoolServer.upload(call: Call): Any {
    val name = call["adjunto.filename"].ifEmpty { return envelope(null, "failure", "Archivo no recibido") }
    val code = call.user!!.str("code")
    val draft = draftFor(call, call["folderId"])
    val id = nextId("uploads", "")
    val file = "courier/${draft.str("publicacion")}/$id-$name"
    map("files").add(file, JsonObject().apply {
        addProperty("owner", code)
        addProperty("type", call["adjunto.type"].ifEmpty { call["fileType"] })
        addProperty("base64", Base64.getEncoder().encodeToString(call["adjunto"].toByteArray(Charsets.ISO_8859_1)))
    })
    list("uploads").add(JsonObject().apply {
        addProperty("id", id)
        addProperty("owner", code)
        addProperty("publicacion", draft.str("publicacion"))
        addProperty("name", name)
        addProperty("file", file)
    })
    draft.addProperty("adjunto", "1")
    return envelope(JsonObject().apply {
        addProperty("publicacion", draft.str("publicacion"))
        addProperty("adjunto", id.toInt())
    }, log = "Archivo adjuntado")
}

/** Delivers to each recipient's inbox and the sender's sent folder, with the draft's uploads; the draft goes. */
private fun SchoolServer.send(call: Call): Any {
    val code = call.user!!.str("code")
    val names = listOf("to", "cc", "cco").flatMap { field -> call[field].split(',').map { it.trim() }.filter { it.isNotEmpty() } }
    if (call["to"].isBlank()) return envelope(null, "failure", "Ingrese un destinatario")
    val recipients = names.map { name ->
        list("users").objects().firstOrNull { it.str("code") == name || it.str("email").equals(name, true) }?.str("code")
            ?: return envelope(null, "failure", "Destinatario no encontrado: $name")
    }.distinct()
    val draft = call["publicacion"].takeIf { it.isNotEmpty() }?.let { draftFor(call, it) }
    val uploads = uploads(call, draft?.str("publicacion").orEmpty())
    (recipients.map { it to "1" } + (code to "2")).forEach { (owner, folder) ->
        val message = newMessage(call, owner, folder).also { list("messages").add(it) }
        uploads.forEach { upload ->
            val file = "courier/${message.str("publicacion")}/${upload.str("name")}"
            map("files").add(file, map("files")[upload.str("file")].deepCopy().asJsonObject.apply { addProperty("owner", owner) })
            message.getAsJsonArray("adjuntos").add(JsonObject().apply {
                addProperty("name", upload.str("name"))
                addProperty("file", file)
            })
        }
        if (uploads.isNotEmpty()) message.addProperty("adjunto", "1")
    }
    draft?.let { list("messages").remove(it) }
    uploads.forEach { list("uploads").remove(it) }
    return envelope(null, log = "Mensaje enviado")
}

/**
 * The start of a message: subject names the original message (its publicacion) and message the
 * kind ("responder-todos", "reenviar", else a reply); without an original, subject and message as sent.
 */
private fun SchoolServer.write(call: Call): Any {
    val code = call.user!!.str("code")
    val original = mailbox(call).firstOrNull { it.str("publicacion") == call["subject"] }
    fun users(names: List<String>) = names.filter { it.isNotEmpty() && it != code }.distinct().map { name ->
        JsonObject().apply {
            addProperty("usuario", name)
            addProperty("nombre", user(name)?.str("name") ?: name)
        }
    }.toJsonArray()
    fun names(key: String) = (original?.getAsJsonArray(key) ?: JsonArray()).objects().map { it.str("usuario") }
    val kind = call["message"]
    val sender = original?.str("usuario").orEmpty()
    val to = when {
        original == null || kind == "reenviar" -> emptyList()
        kind == "responder-todos" -> listOf(sender) + names("para")
        sender == code -> names("para")
        else -> listOf(sender)
    }
    return envelope(JsonObject().apply {
        addProperty("asunto", original?.let { (if (kind == "reenviar") "RV: " else "RE: ") + it.str("titulo") } ?: call["subject"])
        addProperty("mensaje", original?.let { "<p>De: ${it.str("nombre")} &lt;$sender&gt; (${it.str("fecpub")})</p><blockquote>${it.str("texto")}</blockquote>" } ?: call["message"])
        add("para", users(to))
        add("cc", users(if (kind == "responder-todos") names("cc") else emptyList()))
        add("cco", JsonArray())
        add("adjuntos", (if (kind == "reenviar") original?.getAsJsonArray("adjuntos") ?: JsonArray() else JsonArray()).objects().map { attach ->
            JsonObject().apply {
                addProperty("name", attach.str("name"))
                addProperty("bytes", map("files")[attach.str("file")]?.asJsonObject?.let { bytes(it).size.toString() } ?: "0")
                addProperty("preview", false)
                addProperty("preview_url", "files/" + attach.str("file"))
            }
        }.toJsonArray())
    })
}

private fun SchoolServer.notificationTypes(call: Call): Any {
    val states = map("notificationStates")[call.user!!.str("code")]?.asJsonObject ?: JsonObject()
    return envelope(list("notificationTypes").objects().map { type ->
        type.deepCopy().apply { addProperty("estado", states[type.str("codigo")]?.asBoolean ?: true) }
    }.toJsonArray())
}

/** A stored file's bytes: uploads keep them in base64, the data file's own files as text. */
internal fun bytes(file: JsonObject): ByteArray =
    file.get("base64")?.let { Base64.getDecoder().decode(it.asString) } ?: file.str("content").toByteArray()

private fun SchoolServer.file(call: Call): Any {
    val file = map("files")[call.path.removePrefix("files/")]?.asJsonObject ?: throw error(404, "Archivo no encontrado")
    if (file.str("owner").isNotEmpty() && file.str("owner") != call.user!!.str("code")) throw error(403, "No tiene acceso a este archivo")
    if (file.get("eliminado")?.asBoolean == true) throw error(410, "El archivo fue eliminado")
    val content = bytes(file)
    return if (content.isEmpty()) Answer(204) else Answer(200, content, file.str("type").ifEmpty { "application/octet-stream" })
}

private fun SchoolServer.examAnswer(call: Call): Any {
    val answer = map("examAnswers")[call["answerId"]]?.asJsonObject ?: throw error(404, "Respuesta no encontrada")
    if (answer.str("owner") != call.user!!.str("code")) throw error(403, "No tiene acceso a esta respuesta")
    if (answer.str("key") != call["key"]) throw error(403, "Enlace de respuestas no valido")
    return Answer(200, answer.str("html").toByteArray(), "text/html")
}

private fun SchoolServer.classLink(call: Call): Any {
    val link = map("classLinks")[call["idcourse"]]?.asString ?: return envelope(null, "failure", "Enlace no valido")
    return envelope(JsonObject().apply { addProperty("enlace", link) })
}

private fun SchoolServer.exams(call: Call): Any {
    val student = student(call, call["alumnoId"].ifEmpty { call["param1"] })
    val period = call["jornadaId"].ifEmpty { call["param3"] }
    return envelope(list("exams").objects().filter { exam ->
        exam.str("alumno") == student && (period.isEmpty() || exam.str("periodo") == period) &&
            (call["catalogoId"].isEmpty() || exam.str("idasigna") == call["catalogoId"])
    }.toJsonArray())
}

private fun SchoolServer.webLogin(call: Call): Any =
    Answer(200, "<html><body>ok</body></html>".toByteArray(), "text/html", "SESSION=${signIn(call.user!!)}")

private fun SchoolServer.advertising(call: Call): Any =
    envelope(map("advertising")[call["key"]] ?: JsonObject().apply { addProperty("vigente", false) })

private fun SchoolServer.periods(call: Call): Any = envelope(JsonObject().apply { add("periodos", list("periods")) })

/** The drawer menu and bottom shortcuts of the signed-in user's profile. */
private fun SchoolServer.userMenu(call: Call): Any {
    val user = call.user!!
    if (call["userCode"] != user.str("code")) throw error(403, "No tiene acceso a este menú")
    return envelope(map("userMenus")[user.str("role")] ?: throw error(404, "Menú no encontrado"))
}

/** The mail folders, each with the count of the user's unread messages in it. */
private fun SchoolServer.courierMenu(call: Call): Any {
    val mail = mailbox(call)
    return envelope(JsonObject().apply {
        add("etiquetas", list("folders").objects().map { folder ->
            folder.deepCopy().apply {
                addProperty("noleidos", mail.count { it.str("etiqueta") == folder.str("etiqueta") && it.str("leido") == "0" })
            }
        }.toJsonArray())
    })
}

/** Records the app version a user's device runs. */
private fun SchoolServer.appVersion(call: Call): Any {
    map("appVersions").add(call.user!!.str("code"), JsonObject().apply {
        addProperty("version", call["version"])
        addProperty("platform", call["platform"])
    })
    return envelope(null, log = "Versión registrada")
}
