// Stand-in for Firebase In-App Messaging's logger (not served).
package logging

import android.util.Log

object Logger {
    @JvmStatic
    fun info(message: String) {
        Log.i("FIAM.Headless", message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d("FIAM.Headless", message)
    }

    /** Logs under tag at an android.util.Log priority (the ad SDK's log). */
    @JvmStatic
    fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }
}
