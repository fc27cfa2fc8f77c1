// Stand-in for Media3/ExoPlayer analytics types, AnalyticsListener.EventTime and MediaMetricsListener's counters: the served EventTime has no no-argument constructor, and MediaMetricsListener's counters are private.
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
