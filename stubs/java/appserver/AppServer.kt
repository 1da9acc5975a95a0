// Stand-in for the app's server (the host BKApiConstantsKt names): answers the app's four POST
// endpoints on 127.0.0.1 from the data files under stubs/server. Started by the tests and the run
// (point the app at it with the system property bk.api.host = AppServer.url), never by the app.
package appserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.CopyOnWriteArrayList

object AppServer {

    private var server: HttpServer? = null
    private var dataDir = File("stubs/server")

    /** Base URL of the running server, ending in "/": the value for bk.api.host. */
    @JvmStatic
    var url = ""
        private set

    /** The feedback bodies posted to feedback/add.json, oldest first. */
    @JvmStatic
    val feedback: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** Starts on 127.0.0.1 (port 0: any free port) with the data files of dir; returns url. */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0, dir: File = File("stubs/server")): String {
        stop()
        dataDir = dir
        feedback.clear()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/gj_app/v1/weather/getWeather.json") { post(it) { body -> weather(form(body)) } }
        http.createContext("/gj_app/v1/configInfo/list.json") { post(it) { body -> config(JsonParser.parseString(body).asJsonObject) } }
        http.createContext("/gj_app/v1/feedback/add.json") { post(it) { body -> addFeedback(JsonParser.parseString(body).asJsonObject) } }
        http.createContext("/gj_app/v1/protocol/config/getConfig.json") { post(it) { ok(data("agreement.json")) } }
        http.createContext("/static/") { page(it) }
        http.start()
        server = http
        url = "http://127.0.0.1:${http.address.port}/"
        return url
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Starts on the port given (default 8080) and prints the url. */
    @JvmStatic
    fun main(args: Array<String>) {
        println(start(args.firstOrNull()?.toInt() ?: 8080))
    }

    private fun weather(fields: Map<String, String>): String {
        val area = fields["area"].orEmpty()
        // A request without an area takes the first area held for its province and city.
        val city = File(dataDir, "weather").listFiles { f -> f.name.endsWith(".json") }.orEmpty().sorted()
            .map { JsonParser.parseString(fill(it.readText())).asJsonObject }
            .firstOrNull {
                it["province"].asString == fields["province"] && it["city"].asString == fields["city"] &&
                    (area.isEmpty() || it["area"].asString == area)
            } ?: return answer(404, "暂无该城市的天气数据", null)
        return ok(city["weather"])
    }

    private fun config(request: JsonObject): String {
        val key = request["configKey"]?.asString
        val value = data("config.json").asJsonObject[key] ?: return answer(404, "无此配置", null)
        return ok(value)
    }

    private fun addFeedback(bean: JsonObject): String {
        feedback.add(bean)
        return ok(Gson().toJsonTree("提交成功"))
    }

    private fun data(name: String): JsonElement = JsonParser.parseString(fill(File(dataDir, name).readText()))

    private fun ok(data: JsonElement?) = answer(200, "success", data)

    private fun answer(code: Int, message: String, data: JsonElement?): String {
        val result = JsonObject()
        result.addProperty("code", code)
        result.addProperty("message", message)
        result.add("data", data)
        return GsonBuilder().serializeNulls().create().toJson(result)
    }

    private val token = Regex("""\{(DAY|HH|TIME|ISO|MS)([+-]\d+)\}""")

    /**
     * Writes the dates of a data file relative to the current hour in China, so the data stays
     * current: {DAY+n} yyyy-MM-dd, {HH+n} the hour, {TIME+n} yyyy-MM-dd HH:mm:ss,
     * {ISO+n} yyyy-MM-dd'T'HH:mm:ssXXX, {MS+n} epoch milliseconds (n days for DAY, else hours);
     * {URL} is this server's url.
     */
    private fun fill(text: String): String {
        val hour = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).truncatedTo(ChronoUnit.HOURS)
        return token.replace(text) { match ->
            val n = match.groupValues[2].toLong()
            when (match.groupValues[1]) {
                "DAY" -> hour.plusDays(n).format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                "HH" -> hour.plusHours(n).format(DateTimeFormatter.ofPattern("HH"))
                "TIME" -> hour.plusHours(n).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                "ISO" -> hour.plusHours(n).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX"))
                else -> hour.plusHours(n).toInstant().toEpochMilli().toString()
            }
        }.replace("{URL}", url)
    }

    private fun form(body: String): Map<String, String> = body.split("&").filter { it.isNotEmpty() }.associate {
        val pair = it.split("=", limit = 2)
        URLDecoder.decode(pair[0], "UTF-8") to URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")
    }

    private fun post(exchange: HttpExchange, handle: (String) -> String) {
        try {
            if (exchange.requestMethod != "POST") {
                exchange.sendResponseHeaders(405, -1)
                return
            }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            send(exchange, 200, "application/json;charset=utf-8", handle(body).toByteArray(Charsets.UTF_8))
        } finally {
            exchange.close()
        }
    }

    /** The pages under stubs/server/static (the agreement URLs point there). */
    private fun page(exchange: HttpExchange) {
        try {
            val file = File(dataDir, "static/" + exchange.requestURI.path.substringAfterLast('/'))
            if (!file.isFile) {
                exchange.sendResponseHeaders(404, -1)
                return
            }
            send(exchange, 200, "text/html;charset=utf-8", file.readBytes())
        } finally {
            exchange.close()
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
