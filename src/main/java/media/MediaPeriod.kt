package media

/** A source that loads media ahead of the playback position. Positions are in microseconds. */
interface MediaPeriod {
    fun continueLoading(positionUs: Long): Boolean

    /** Long.MIN_VALUE when everything is buffered. */
    fun getBufferedPositionUs(): Long

    /** Long.MIN_VALUE when nothing more will be loaded. */
    fun getNextLoadPositionUs(): Long

    fun isLoading(): Boolean

    fun reevaluateBuffer(positionUs: Long)
}
