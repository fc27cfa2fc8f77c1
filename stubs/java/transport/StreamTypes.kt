// Stand-in for gRPC-okhttp's client stream and its transport state: the served grpc-okhttp's OkHttpClientStream and its TransportState are package-private, with private fields.
package transport

import io.grpc.Metadata as Headers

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
