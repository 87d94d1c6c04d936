package com.garrora.xes.app.common.ktx.mvvm.courseselect

import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.garrora.xes.app.AppApiServer
import com.sun.net.httpserver.HttpHandler
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * The course-condition API's server for the tests, on this machine: the run's one API server (AppApiServer), because
 * the API's NetManager keeps the host it was first made with. A test sets what a path answers (from the request's
 * decrypted body) and reads what was sent to it.
 */
object ConditionServer {
    private val answers = ConcurrentHashMap<String, (String) -> String>()
    private val sent = ConcurrentHashMap<String, MutableList<String>>()
    private val handler = HttpHandler { exchange ->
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

    /** The app's API host setting that points at this server (the run's one API server, answering as above from now). */
    val host: String get() = AppApiServer.use(handler)

    /** From now on [path] answers with [reply] of the sent body; what it was sent before is forgotten. */
    fun answer(path: String, reply: (String) -> String) {
        sent[path] = Collections.synchronizedList(mutableListOf())
        answers[path] = reply
    }

    fun sent(path: String): List<String> = sent[path]?.toList() ?: emptyList()
}
