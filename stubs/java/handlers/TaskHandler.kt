// Stand-in for ExoPlayer's handler wrapper (not served).
package handlers

import android.os.Handler

class TaskHandler(private val handler: Handler) {
    fun post(task: Runnable): Boolean = handler.post(task)
}
