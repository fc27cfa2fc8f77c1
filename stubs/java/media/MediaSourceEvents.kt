// Stand-in for ExoPlayer's media source events (listener, load data and period ids): the served MediaSourceEventListener has no onUpstreamLoadCanceled or onUpstreamLoadCompleted, and MediaPeriodId has windowSequenceNumber and copyWithPeriodUid.
package media

import android.util.Pair
import app.dispatch.TaggedHolder
import java.io.IOException
import playback.MediaSourceRegistry

interface MediaSourceEvents {
    fun onLoadStarted(windowIndex: Int, periodKey: MediaPeriodKey?, loadInfo: LoadInfo, loadData: LoadData)

    fun onLoadCompleted(windowIndex: Int, periodKey: MediaPeriodKey?, loadInfo: LoadInfo, loadData: LoadData)

    fun onLoadError(
        windowIndex: Int,
        periodKey: MediaPeriodKey?,
        loadInfo: LoadInfo,
        loadData: LoadData,
        error: IOException?,
        wasCanceled: Boolean
    )

    fun onUpstreamLoadCanceled(windowIndex: Int, periodKey: MediaPeriodKey?, loadData: LoadData)

    fun onUpstreamLoadCompleted(windowIndex: Int, periodKey: MediaPeriodKey?, loadInfo: LoadInfo, loadData: LoadData)
}

/** What a load was. */
open class LoadInfo

/** What a load brought. */
open class LoadData

/** A media period: its uid and the sequence number of its window. */
class MediaPeriodKey(@JvmField val periodUid: Any?, @JvmField val windowSequence: Long) {
    fun withPeriodUid(uid: Any?): MediaPeriodKey = if (uid == periodUid) this else MediaPeriodKey(uid, windowSequence)
}

/** Hands a load error on to the registry's listener. */
class LoadErrorTask(
    private val holder: TaggedHolder,
    private val event: Pair<Int, MediaPeriodKey?>,
    private val loadInfo: LoadInfo,
    private val loadData: LoadData,
    private val error: IOException?,
    private val wasCanceled: Boolean,
    private val kind: Int
) : Runnable {
    override fun run() {
        (holder.secondary as MediaSourceRegistry).listener
            .onLoadError(event.first, event.second, loadInfo, loadData, error, wasCanceled)
    }
}
