package adlog

import android.util.Log

/** The ad SDK's log: android.util.Log priorities (3 debug, 4 info, 5 warn, 6 error) by tag. */
object AdLog {
    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        log(Log.ERROR, tag, message)
    }
}
