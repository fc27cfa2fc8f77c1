package app.source

import app.seek.DurationSource

/** A progressive stream being prepared: what is known of its duration, and its listener. */
class StreamPeriod(val listener: DurationListener) {
    var icyHeaders: Any? = null
    var durationSource: DurationSource? = null
    var durationUs = -9223372036854775807L
    var hasKnownLength = false
    var live = false
    var mode = 1
    var prepared = false

    /** Prepared once its duration source is known. */
    fun tryPrepare() {
        prepared = durationSource != null
    }
}

/** Told when a stream's duration becomes known. */
interface DurationListener {
    fun onDurationChanged(durationUs: Long, seekable: Boolean, live: Boolean)
}

/** Identifies a media period. */
class MediaId(val uid: Any)
