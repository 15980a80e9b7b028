// Stands in for two servers that can't be had here: the QWeather v7 weather API at
// https://your-api-host.qweatherapi.com/ and the earthquake feed at https://api.wolfx.jp/cenc_eqlist.json.
// Each answers over HTTPS on port 443 of the address its host name resolves to; the JVM settings in
// the pom (stand-in.jvm.args) map the host names to loopback addresses (jdk.net.hosts.file) and name
// the key store and trust store for the stand-ins' certificate, so the app's URLs stay as written.
// The data file is read at every request, so a run may change or remove it between requests.
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.MessageDigest
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * The weather API. Data file: a JSON object keyed by location id, each holding the parts of the
 * four answers: `now` (object), `hourly` (array), `daily` (array) and `indices` (array of index
 * objects with a `type`). `v7/weather/now` answers `now`, `v7/weather/24h` the first 24 `hourly`,
 * `v7/weather/7d` the first 7 `daily`, `v7/indices/1d` the `indices` of the asked `type`s ("0" for
 * all). A location or part missing from the data answers `{"code":"404"}`.
 */
object WeatherApiStandIn {
    const val HOST = "your-api-host.qweatherapi.com"
    private var server: HttpsServer? = null

    @JvmStatic
    @Synchronized
    fun start(dataFile: File) {
        stop()
        server = serve(HOST) { exchange ->
            val query = query(exchange)
            val city = JsonParser.parseString(dataFile.readText()).asJsonObject
                .get(query["location"].orEmpty())?.takeIf { it.isJsonObject }?.asJsonObject
            val answer = when (exchange.requestURI.path) {
                "/v7/weather/now" -> section(city, "now", "now") { it }
                "/v7/weather/24h" -> section(city, "hourly", "hourly") { first(it.asJsonArray, 24) }
                "/v7/weather/7d" -> section(city, "daily", "daily") { first(it.asJsonArray, 7) }
                "/v7/indices/1d" -> section(city, "indices", "daily") { ofTypes(it.asJsonArray, query["type"]) }
                else -> null
            }
            if (answer == null) 404 to "" else 200 to answer.toString()
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun section(city: JsonObject?, part: String, name: String, pick: (JsonElement) -> JsonElement) =
        JsonObject().apply {
            val data = city?.get(part)
            if (data == null || data.isJsonNull) {
                addProperty("code", "404")
            } else {
                addProperty("code", "200")
                add(name, pick(data))
            }
        }

    private fun first(items: JsonArray, count: Int) = JsonArray().apply { items.take(count).forEach(::add) }

    private fun ofTypes(items: JsonArray, types: String?): JsonArray {
        val wanted = types.orEmpty().split(',').map { it.trim() }
        return JsonArray().apply {
            items.filter { "0" in wanted || it.asJsonObject.get("type")?.asString in wanted }.forEach(::add)
        }
    }
}

/**
 * The earthquake feed. Data file: a JSON array of quake objects with the feed's keys (type, EventID,
 * time "yyyy-MM-dd HH:mm:ss", location, placeName, magnitude, depth, latitude, longitude,
 * intensity, ...). `/cenc_eqlist.json` answers one object with the quakes, newest first by `time`, as
 * "No1".."NoN" and an "md5" of that content. A missing or unreadable data file answers HTTP 500.
 */
object EarthquakeFeedStandIn {
    const val HOST = "api.wolfx.jp"
    private var server: HttpsServer? = null

    @JvmStatic
    @Synchronized
    fun start(dataFile: File) {
        stop()
        server = serve(HOST) { exchange ->
            if (exchange.requestURI.path != "/cenc_eqlist.json") return@serve 404 to ""
            val quakes = JsonParser.parseString(dataFile.readText()).asJsonArray.map { it.asJsonObject }
                .sortedByDescending { it.get("time")?.asString.orEmpty() }
            val feed = JsonObject()
            quakes.forEachIndexed { i, quake -> feed.add("No${i + 1}", quake) }
            val md5 = MessageDigest.getInstance("MD5").digest(feed.toString().toByteArray())
            feed.addProperty("md5", md5.joinToString("") { "%02x".format(it) })
            200 to feed.toString()
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }
}

/** An HTTPS server on port 443 of [host]'s address whose handler gives a status and a JSON body; a failing handler answers 500. */
private fun serve(host: String, handle: (HttpExchange) -> Pair<Int, String>): HttpsServer {
    val server = HttpsServer.create(InetSocketAddress(InetAddress.getByName(host), 443), 0)
    server.httpsConfigurator = HttpsConfigurator(serverContext())
    server.createContext("/") { exchange ->
        val (status, body) = try {
            handle(exchange)
        } catch (e: Exception) {
            500 to ""
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }
    server.start()
    return server
}

/**
 * TLS from the first provider (under Robolectric that is Conscrypt: the JDK's own TLS fails there),
 * with the key store named by javax.net.ssl.keyStore and javax.net.ssl.keyStorePassword.
 */
private fun serverContext(): SSLContext {
    val password = System.getProperty("javax.net.ssl.keyStorePassword").orEmpty().toCharArray()
    val keys = KeyStore.getInstance("PKCS12")
    FileInputStream(System.getProperty("javax.net.ssl.keyStore")).use { keys.load(it, password) }
    val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
    return SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null) }
}

private fun query(exchange: HttpExchange): Map<String, String> =
    exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
