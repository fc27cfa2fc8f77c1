package app.seek

/** Tells a stream's duration (microseconds, Long.MIN_VALUE + 1 when unknown) and if it can seek. */
interface DurationSource {
    fun getDurationUs(): Long

    fun isSeekable(): Boolean
}

/** A stream of a fixed duration that cannot seek. */
class FixedDurationSource(private val durationUs: Long) : DurationSource {
    override fun getDurationUs() = durationUs

    override fun isSeekable() = false
}
