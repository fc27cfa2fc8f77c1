// Stand-in for ExoPlayer's media source list (a child source, the list, and its event task): the served MediaSourceList and its MediaSourceHolder are package-private.
package playback

import android.util.Pair
import app.dispatch.TaggedHolder
import androidx.media3.common.util.HandlerWrapper as TaskHandler
import media.LoadData
import media.LoadInfo
import media.MediaPeriodKey
import media.MediaSourceEvents

/** A child source: its uid, the first window it has in the list, and its active periods. */
class MediaSourceHolder(@JvmField val uid: Any?, @JvmField val windowOffset: Int) {
    @JvmField
    val periodIds = ArrayList<MediaPeriodKey>()
}

/** The list's event handler and the listener its events go to. */
class MediaSourceRegistry(@JvmField val eventHandler: TaskHandler, @JvmField val listener: MediaSourceEvents)

/** Hands a load event on to the registry's listener: code 0 completed, 1 started, else upstream completed. */
class LoadEventTask(
    private val holder: TaggedHolder,
    private val event: Pair<Int, MediaPeriodKey?>,
    private val loadInfo: LoadInfo,
    private val loadData: LoadData,
    private val code: Int
) : Runnable {
    override fun run() {
        val listener = (holder.secondary as MediaSourceRegistry).listener
        when (code) {
            0 -> listener.onLoadCompleted(event.first, event.second, loadInfo, loadData)
            1 -> listener.onLoadStarted(event.first, event.second, loadInfo, loadData)
            else -> listener.onUpstreamLoadCompleted(event.first, event.second, loadInfo, loadData)
        }
    }
}
