/*
 * Stand-in for the app's backend, which is not available: a small HTTP server on 127.0.0.1 that
 * answers the endpoints the app calls, keeps what it is sent (users, coins, records) and serves
 * the app's config and ad config from backend.json. The app reaches it through the apiUrl setting.
 */
package com.lanneno.backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class BackendServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    /** What it serves: the app config and the ad config. */
    val data: JsonObject = javaClass.getResourceAsStream("backend.json")!!.reader().use {
        JsonParser.parseReader(it).asJsonObject
    }

    /** Users by id. */
    val users = ConcurrentHashMap<String, JsonObject>()

    /** The reading records uploaded, each a JSON array of {userId, novelId, chapterId}. */
    val records = CopyOnWriteArrayList<String>()

    /** Each request as "path key=value&...", in order. */
    val requests = CopyOnWriteArrayList<String>()

    /** The headers of the last request to each path. */
    val headers = ConcurrentHashMap<String, Map<String, List<String>>>()

    val url: String
        get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val params = parse(exchange.requestURI.rawQuery) + parse(exchange.requestBody.reader().readText())
        requests += "$path " + params.entries.joinToString("&")
        headers[path] = exchange.requestHeaders.mapKeys { it.key.lowercase() }
        when (path) {
            "patrolinterface" -> send(exchange, 200, "ok")
            "list.txt" -> send(exchange, 200, url)
            "system/advertising/ad_providers" -> ok(exchange, data["ad_providers"])
            "system/ad/rule" -> ok(exchange, data["ad_rule"])
            "system/config" -> ok(exchange, data["config"].deepCopy().asJsonObject.apply {
                addProperty("serverTime", System.currentTimeMillis() / 1000)
            })
            "user/init" -> ok(exchange, params["userId"]?.let { users[it] } ?: newGuest())
            "user/info" -> users[params["userId"]]?.let { ok(exchange, it) } ?: fail(exchange, "no such user")
            "user/book_coin_ad" -> users[params["userId"]]?.let { user ->
                val account = user.getAsJsonObject("userAccount")
                account.addProperty("scoreAvailable", account["scoreAvailable"].asInt + data["bookCoinReward"].asInt)
                ok(exchange, user)
            } ?: fail(exchange, "no such user")
            "user/records" -> {
                records += params["records"].orEmpty()
                ok(exchange, JsonObject())
            }
            "user/app_use" -> ok(exchange, JsonObject())
            "user/last_log" -> lastLog(params["userId"])?.let { ok(exchange, it) } ?: fail(exchange, "no reading log")
            "system/version" -> ok(exchange, data["version"])
            "system/patch" -> ok(exchange, data["patch"])
            else -> send(exchange, 404, "")
        }
    }

    private fun lastLog(userId: String?): JsonElement? = records.asReversed().asSequence()
        .flatMap { JsonParser.parseString(it).asJsonArray.reversed() }
        .firstOrNull { userId == null || it.asJsonObject["userId"]?.asString == userId }

    private fun newGuest(): JsonObject = JsonObject().apply {
        addProperty("userId", UUID.randomUUID().toString())
        addProperty("type", 0)
        addProperty("createTime", System.currentTimeMillis() / 1000)
        add("userAccount", JsonObject().apply { addProperty("scoreAvailable", 0) })
        users[get("userId").asString] = this
    }

    private fun parse(text: String?): Map<String, String> = text.orEmpty().split('&').filter { '=' in it }
        .associate { pair -> pair.split('=', limit = 2).map { URLDecoder.decode(it, "UTF-8") }.let { it[0] to it[1] } }

    private fun ok(exchange: HttpExchange, data: JsonElement?) = send(exchange, 200, Gson().toJson(
        JsonObject().apply {
            addProperty("code", 200)
            addProperty("msg", "ok")
            add("data", data)
        }))

    private fun fail(exchange: HttpExchange, msg: String) = send(exchange, 200, Gson().toJson(
        JsonObject().apply {
            addProperty("code", 500)
            addProperty("msg", msg)
        }))

    private fun send(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }
}
