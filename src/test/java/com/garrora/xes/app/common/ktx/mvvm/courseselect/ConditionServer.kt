package com.garrora.xes.app.common.ktx.mvvm.courseselect

import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The course-condition API's server for the tests, on this machine: one for the whole test run, because the API's
 * NetManager keeps the host it was first made with. A test sets what a path answers (from the request's
 * decrypted body) and reads what was sent to it.
 */
object ConditionServer {
    private val answers = ConcurrentHashMap<String, (String) -> String>()
    private val sent = ConcurrentHashMap<String, MutableList<String>>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            // the app encrypts its POST bodies (marked enc-local: 1); the server reads them back
            val plain = if (exchange.requestHeaders.getFirst("enc-local") == "1") XesSafeSystemUtils.decryptByAes(body) else body
            sent[path]?.add(plain)
            val answer = answers[path]
            val bytes = (answer?.invoke(plain) ?: """{"status":"1","msg":"no such path","data":null}""").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
            exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
        Runtime.getRuntime().addShutdownHook(Thread { stop(0) })
    }

    /** The app's API host setting that points at this server. */
    val host: String get() = "http://127.0.0.1:${server.address.port}/"

    /** From now on [path] answers with [reply] of the sent body; what it was sent before is forgotten. */
    fun answer(path: String, reply: (String) -> String) {
        sent[path] = Collections.synchronizedList(mutableListOf())
        answers[path] = reply
    }

    fun sent(path: String): List<String> = sent[path]?.toList() ?: emptyList()
}
