// Stand-in for PerfMark tracing used by gRPC: the served perfmark-api has no startTask() without a name and no static task Closeable (it has startTask(String), stopTask(String) and traceTask(String)); like PerfMark without an implementation, it records nothing.
package tracing

import java.io.Closeable

object Tracing {
    @JvmField
    val task: Closeable = Closeable {}

    @JvmStatic
    fun startTask() {}
}
