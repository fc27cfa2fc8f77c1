// Stand-in for PerfMark tracing used by gRPC (not served): like PerfMark without an implementation, it records nothing.
package tracing

import java.io.Closeable

object Tracing {
    @JvmField
    val task: Closeable = Closeable {}

    @JvmStatic
    fun startTask() {}
}
