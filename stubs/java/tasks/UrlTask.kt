// Stand-in for the CAS mediation SDK's MRAID redirect task (not served): opens the URL, then reports.
package tasks

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.dispatch.VideoActionController
import callback.AdCallbackWrapper

class UrlTask(
    private val controller: VideoActionController,
    private val url: String?,
    private val context: Context,
    private val callback: AdCallbackWrapper,
    private val kind: Int
) : Runnable {
    override fun run() {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.d("UrlTask", "No activity for $url")
        }
        callback.onCompleted()
    }
}
