/*
 * Stand-in for the school's backend, which can't be had here. A small HTTP server (the JDK's
 * HttpServer and Gson) over an in-memory store loaded from stubs/server/school.json. It answers
 * the calls of the app's Retrofit services from that store with the envelope the app reads
 * (status, log, datos); errors carry a JSON "log": 401 for an unknown session token, 403 for what
 * the user may not see, 404 for what the store lacks. Timetables are open links, as the app's PDF
 * pager fetches them with no session.
 *
 * Alone:      mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.server.SchoolServerKt -Dexec.args=8080
 * From tests: SchoolServer.start() on a free port of this machine; `url` is its base URL.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

class SchoolServer private constructor(val store: JsonObject, port: Int) {
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val sessions = mutableMapOf<String, JsonObject>()
    private val accessTokens = mutableSetOf<String>()
    private val idTokens = mutableMapOf<String, String>()
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The base URL the app's SecureStorage setting takes, with its trailing slash. */
    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    /** A request: its path below the root, its form and query fields, and the signed-in user. */
    class Call(val path: String, val fields: Map<String, String>, val user: JsonObject?) {
        operator fun get(name: String): String = fields[name] ?: ""
    }

    /** An answer other than 200 with a JSON body. */
    class Answer(
        val code: Int,
        val body: ByteArray = ByteArray(0),
        val type: String = "application/json",
        val cookie: String? = null
    ) : Exception()

    init {
        http.createContext("/") { exchange -> synchronized(this) { serve(exchange) } }
    }

    private fun serve(exchange: HttpExchange) {
        val answer = try {
            val path = exchange.requestURI.path.trimStart('/')
            val body = exchange.requestBody.readBytes()
            val boundary = exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
            val fields = parse(exchange.requestURI.rawQuery) + if (boundary.isNullOrEmpty()) parse(body.decodeToString()) else parts(body, boundary)
            // The web view comes with the web login's session cookie instead of the token.
            val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
                ?: exchange.requestHeaders.getFirst("Cookie")?.substringAfter("SESSION=", "")?.substringBefore(';')
            val user = token?.let { sessions[it] }
            if (path !in PUBLIC && !path.startsWith("files/horarios/") && !path.startsWith("files/aula/") && user == null && (path !in APP || token !in accessTokens)) throw error(401, "Sesión no valida")
            val call = Call(path, fields, user)
            val route = ROUTES[path] ?: ROUTES.entries.firstOrNull { it.key.endsWith("/") && path.startsWith(it.key) }?.value
                ?: throw error(404, "Recurso no encontrado")
            when (val result = route(this, call)) {
                is Answer -> result
                else -> Answer(200, gson.toJson(result).toByteArray())
            }
        } catch (answer: Answer) {
            answer
        }
        answer.cookie?.let { exchange.responseHeaders.add("Set-Cookie", it) }
        exchange.responseHeaders.add("Content-Type", answer.type)
        if (answer.code == 204) {
            exchange.sendResponseHeaders(204, -1)
        } else {
            exchange.sendResponseHeaders(answer.code, answer.body.size.toLong())
            exchange.responseBody.use { it.write(answer.body) }
        }
        exchange.close()
    }

    fun stop() = http.stop(0)

    // ---- store helpers ----

    fun list(name: String): JsonArray = store.getAsJsonArray(name) ?: JsonArray().also { store.add(name, it) }

    fun map(name: String): JsonObject = store.getAsJsonObject(name) ?: JsonObject().also { store.add(name, it) }

    fun user(code: String): JsonObject? = list("users").map { it.asJsonObject }.firstOrNull { it.str("code") == code }

    fun signIn(user: JsonObject): String = UUID.randomUUID().toString().also { sessions[it] = user }

    fun accessToken(): String = UUID.randomUUID().toString().also { accessTokens += it }

    /** The id token a Google sign-in of this account is exchanged for. */
    fun idToken(email: String): String = UUID.randomUUID().toString().also { idTokens[it] = email }

    fun idTokenEmail(idToken: String): String? = idTokens[idToken]

    fun envelope(datos: JsonElement?, status: String = "success", log: String = ""): JsonObject = JsonObject().apply {
        addProperty("status", status)
        addProperty("log", log)
        add("datos", datos)
    }

    companion object {
        /** Calls anyone may make, and calls the app's access token is enough for. */
        private val PUBLIC = setOf("token", "oauth2/token")
        private val APP = setOf("init", "config/login", "login", "advertising")

        /** The calls this stand-in answers, by path; a key ending in "/" takes every path below it. */
        private val ROUTES: Map<String, (SchoolServer, Call) -> Any> = Routes.all

        fun error(code: Int, log: String): Answer =
            Answer(code, JsonObject().apply { addProperty("log", log) }.toString().toByteArray())

        fun start(port: Int = 0, data: File = File("stubs/server/school.json")): SchoolServer =
            SchoolServer(JsonParser.parseString(data.readText()).asJsonObject, port).also { it.http.start() }

        /**
         * A multipart form: each part's text by its name; a file part gives its bytes one char each
         * (ISO-8859-1), and "name.filename" and "name.type".
         */
        private fun parts(body: ByteArray, boundary: String): Map<String, String> =
            String(body, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                val raw = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
                val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                val content = if (file == null) String(raw.toByteArray(Charsets.ISO_8859_1)) else raw
                val type = Regex("Content-Type: *([^\r\n]*)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1).orEmpty()
                listOf(name to content) + if (file == null) emptyList() else listOf("$name.filename" to file, "$name.type" to type)
            }.flatten().toMap()

        private fun parse(text: String?): Map<String, String> =
            text.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
                val (key, value) = (pair.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
    }
}

fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString ?: ""

fun main(args: Array<String>) {
    val server = SchoolServer.start(args.firstOrNull()?.toInt() ?: 8080)
    println("School stand-in serving ${server.url}")
}
