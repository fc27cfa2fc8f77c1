package com.renritec.wallpapers

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.net.ServerSocket
import java.net.URL

/**
 * Starts the API stand-in (stubs/server/ApiServer.java) once per JVM on a free local port and
 * points the networking replacement at it through the `api.base` system property.
 */
object StubServer {
    fun start(): String {
        System.getProperty("api.base")?.let { return it }
        val port = ServerSocket(0).use { it.localPort }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/server/ApiServer.java", port.toString())
            .redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val line = process.inputStream.bufferedReader().readLine()
        check(line != null && "listening" in line) { "API stand-in did not start: $line" }
        return "http://127.0.0.1:$port".also { System.setProperty("api.base", it) }
    }

    /** The item with this id from the stand-in's pages of `path` (phone, desktop and collection lists). */
    fun <T> find(path: String, id: String, type: Class<T>): T {
        for (query in listOf("?type=mobile", "?type=desktop", "?isCollection=1")) {
            var url: String? = start() + path + query
            while (url != null) {
                val page = Gson().fromJson(URL(url).readText(), JsonObject::class.java)
                page.getAsJsonArray("data").firstOrNull { it.asJsonObject["id"].asString == id }
                    ?.let { return Gson().fromJson(it, type) }
                url = page["nextPageUrl"]?.takeUnless { it.isJsonNull }?.asString
            }
        }
        error("no $id at $path")
    }
}
