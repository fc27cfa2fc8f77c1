package com.renritec.wallpapers

import java.io.File
import java.net.ServerSocket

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
}
