// Stand-in for gRPC-okhttp's client stream and its transport state (not served).
package transport

import protocol.Headers

class Stream(@JvmField val method: Method, @JvmField val state: StreamState) {
    @JvmField var useGet = false

    class Method(@JvmField val fullMethodName: String)
}

/** Keeps the headers and path the stream was started with. */
class StreamState {
    @JvmField val lock = Any()
    @JvmField var headers: Headers? = null
    @JvmField var path: String? = null

    fun writeHeaders(headers: Headers, path: String) {
        this.headers = headers
        this.path = path
    }
}
