// Stand-in for Media3/ExoPlayer utilities, ListenerSet.Event, Util.constrainValue and Log: the served Event<T>.invoke takes a non-null listener (this one Any?), and the others are named constrainValue and e.
package util

import android.util.Log

/** An event handed to each listener of a set. */
interface ListenerEvent {
    fun invoke(obj: Any?)
}

object MathUtils {
    @JvmStatic
    fun clamp(value: Long, min: Long, max: Long): Long = maxOf(min, minOf(value, max))
}

object Logs {
    @JvmStatic
    fun error(tag: String, message: String, e: Throwable?) {
        Log.e(tag, message, e)
    }
}
