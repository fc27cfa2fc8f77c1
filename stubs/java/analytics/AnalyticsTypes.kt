// Stand-in for Media3/ExoPlayer analytics types (not served): AnalyticsListener.EventTime and MediaMetricsListener's counters.
package analytics

import app.player.PlaybackException

/** When and for which media item an analytics event happened. */
class AnalyticsEvent

/** Running playback metrics of one session. */
class MetricsCollector {
    @JvmField var droppedFrames = 0
    @JvmField var playedFrames = 0
    @JvmField var pendingError: PlaybackException? = null
    @JvmField var ioErrorType = 0
}
